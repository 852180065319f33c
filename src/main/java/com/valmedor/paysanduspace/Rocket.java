/*
 * The player's rocket starts centred near the top of the screen. Its vertical speed rises after
 * move() and falls after stop(), and Update caps that speed. After collided() it spins on every
 * update until resetCollision() straightens it.
 */
package com.valmedor.paysanduspace;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valmedor.nudge.Instance;
import com.valmedor.nudge.Screen;
import com.valmedor.nudge.Sprite;

public class Rocket extends Instance
{
    public float INITIAL_X;
    public float NORMAL_ACCELERATIONY;
    public float FRONT_ACCELERATIONY;
    public float MAX_SPEED;
    
    private boolean collided = false;
    private int angle = 0;
    
    Screen screen;
    
    public Rocket(Screen screen)
    {
        super(new Sprite(BitmapFactory.decodeResource(screen.getResources(), R.drawable.rocket), screen.ScreenWidth()*0.12f, 3, 3, 450), 0.0f, 0.0f, screen, true);
        
        x = INITIAL_X = (screen.ScreenWidth()*0.5f)-(sprite.getWidth()/2);
        y = sprite.getHeight()+screen.ScreenHeight()*0.1f;
        
        setCollision_dimensions((int) (sprite.getWidth()*0.125f),
                0,
                (int) (sprite.getWidth()*0.25f),
                (int) (sprite.getHeight()*0.3f));
       
        // Both accelerations scale with screen height: at 1920 pixels they are -0.576 and 0.576,
        // and MAX_SPEED is 57.6.
        NORMAL_ACCELERATIONY = -screen.ScreenHeight() * 0.00003f * Configuration.ROCKET_DECELERATION;
        FRONT_ACCELERATIONY = screen.ScreenHeight() * 0.00003f * Configuration.ROCKET_ACCELERATION;
        
        MAX_SPEED = screen.ScreenHeight() * 0.001f * Configuration.ROCKET_MAX_SPEED;
        accelerationy = 0.0f;
        
        // Frame 0 is held while idle, and move() plays the animation.
        sprite.PauseOn(0);
        
        this.screen = screen;
    }
    
    public void move()
    {
        speedy = screen.ScreenHeight()*0.01f;
        accelerationy = FRONT_ACCELERATIONY;
        sprite.Play();
    }
    
    public void stop()
    {
        // Halving speed and switching to the negative acceleration slows the rocket gradually
        // instead of stopping it at once.
        speedy /= 2;
        accelerationy = NORMAL_ACCELERATIONY;
        sprite.PauseOn(0);
    }
    
    public void collided()
    {
        collided = true;
    }
    
    public void resetCollision()
    {
        collided = false;
        angle = 0;
        rotate(angle);
    }
    
    public void Update()
    {
        super.Update();
        
        // Only the upper limit is enforced, so speed may fall below zero.
        if (speedy > MAX_SPEED)
            speedy = MAX_SPEED;
        
        if (collided)
        {
            // The angle grows by the rotation step on each update, with no wrap, until
            // resetCollision sets it back to 0.
            angle += Configuration.ROCKET_ROTATION_SPEED;
            rotate(angle);
        }
    }
    
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
    }         
}
