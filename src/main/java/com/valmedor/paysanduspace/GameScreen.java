/*
 * Runs the game. A touch calls rocket.move and lifting the finger calls rocket.stop, while the
 * rocket moves down from its start height through planets stacked down the screen. Each planet
 * passed adds a point, hitting one starts a game-over countdown, and dropping below the screen
 * builds a new level. Start seeds the stars, creates the rocket and records its start y before the
 * first newLevel. Step runs once per frame after the instances have moved. It keeps the rocket
 * from rising above its start, then counts down a crash, checks collisions and counts passed
 * planets, in that order.
 */
package com.valmedor.paysanduspace;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.valmedor.nudge.Screen;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends Screen
{
    Rocket rocket;
    /**
     * Recorded once in Start; Step never lets the rocket go above it.
     */
    float INITIAL_Y;
    final ArrayList<Planet> planets = new ArrayList<>();
    /**
     * Index of the first planet not yet passed. Planets are stored top to bottom, so this index
     * only moves forward within a level.
     */
    int passed_planets;
    int score;
    // Frames left until the game starts over after a crash; 0 while flying.
    int game_over;
    
    // x, y pairs of the background stars
    final float[] stars = new float[80];
    final Paint paint = new Paint();
    final Random random = new Random();
    
    public void Start()
    {
        debug = Configuration.DEBUG_MODE;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setTextSize(ScreenWidth()*0.06f);
        // Even indexes hold x and odd indexes hold y, giving 40 stars.
        for (int i = 0; i < stars.length; i += 2)
        {
            stars[i] = random.nextFloat()*ScreenWidth();
            stars[i+1] = random.nextFloat()*ScreenHeight();
        }
        rocket = new Rocket(this);
        // Taken before newLevel, which puts the rocket back at this y on every later level.
        INITIAL_Y = rocket.y;
        newLevel();
    }
    
    // Puts the rocket back at its start and lays out the planets below it, faster as the score grows.
    void newLevel()
    {
        rocket.x = rocket.INITIAL_X;
        rocket.y = INITIAL_Y;
        rocket.speedy = 0;
        // Removes the old planets from the screen's update and draw list as well as from this one.
        // The rocket is not in planets, so it stays.
        instances.removeAll(planets);
        planets.clear();
        passed_planets = 0;
        // Planets stack from just below the rocket, one PLANET_SEPARATION apart, until the next
        // top edge would reach the screen bottom. The last planet may extend below the screen.
        float top = rocket.y+rocket.getHeight()+Configuration.PLANET_SEPARATION;
        while (top < ScreenHeight())
        {
            int type = random.nextInt(Configuration.planet_images.length);
            // The left edge is random, from 0 up to ScreenWidth*(1-planet_sizes[type]). The
            // current score is passed to each planet.
            Planet planet = new Planet(random.nextFloat()*ScreenWidth()*(1-Configuration.planet_sizes[type]), top, type, this, score);
            planets.add(planet);
            top += planet.getHeight()+Configuration.PLANET_SEPARATION;
        }
    }
    
    public void Step()
    {
        for (int i = 1; i < stars.length; i += 2)
        {
            // Stars drift up and wrap by one screen height. Example: a star at y=2 with speed 5
            // reappears at ScreenHeight-3.
            stars[i] -= Configuration.STAR_SPEED;
            if (stars[i] < 0)
                stars[i] += ScreenHeight();
        }
        
        // This runs before the game-over check, so it also applies during the countdown.
        if (rocket.y < INITIAL_Y)
        {
            rocket.y = INITIAL_Y;
            rocket.speedy = 0;
        }
        
        if (game_over > 0)
        {
            // The frame that reaches 0 resets the rocket's collision state, the score and the
            // level. Every countdown frame returns early, so no collisions, scoring or bottom
            // check happen while crashed.
            if (--game_over == 0)
            {
                rocket.resetCollision();
                score = 0;
                newLevel();
            }
            return;
        }
        
        for (Planet planet : planets)
        {
            // Stops at the first hit. The nonzero game_over then skips this loop on later frames,
            // so a crash counts once.
            if (rocket.collision(planet))
            {
                rocket.collided();
                game_over = Configuration.GAME_OVER_DELAY;
                return;
            }
        }
        
        // A planet is passed once the rocket's top is below its bottom edge. Several planets can
        // be passed in one frame, and each adds a point.
        while (passed_planets < planets.size() && rocket.y > planets.get(passed_planets).y+planets.get(passed_planets).getHeight())
        {
            passed_planets++;
            score++;
        }
        
        // Falling off the bottom keeps the score and builds a new level.
        if (rocket.y > ScreenHeight())
            newLevel();
    }
    
    public void Draw(Canvas canvas)
    {
        canvas.drawPoints(stars, paint);
        // The baseline sits one text size below y=10, so the digits fit inside the top-left
        // corner.
        canvas.drawText(String.valueOf(score), 10, 10+paint.getTextSize(), paint);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            rocket.move();
        else if (event.getAction() == MotionEvent.ACTION_UP)
            rocket.stop();
        // Every touch event is reported as handled.
        return true;
    }
}
