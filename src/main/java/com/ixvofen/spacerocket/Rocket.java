/*
 * Models the rocket as a horizontally centred sprite whose vertical motion switches between two
 * accelerations. move sets a fixed speed and positive acceleration and plays the animation. stop
 * halves the speed and restores the negative acceleration. Update caps the speed and, after
 * collided, spins the sprite until resetCollision.
 */
package com.ixvofen.spacerocket;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valmedor.nudge.Instance;
import com.valmedor.nudge.Screen;
import com.valmedor.nudge.Sprite;

public class Rocket extends Instance{
    private boolean collided=false;
    private int angle=0;

    public float INITIAL_X;
    public float NORMAL_ACCELERATIONY;
    public float FRONT_ACCELERATIONY;
    public float MAX_SPEED;

    Screen screen;

    public Rocket(Screen screen) {


        super(new Sprite(BitmapFactory.decodeResource(screen.getResources(), R.drawable.rocket),screen.ScreenWidth()*0.12f, 3,3,450), 0, 0, screen, true);
        x = INITIAL_X= screen.ScreenWidth() * 0.5f - sprite.getWidth() / 2;
        y = sprite.getHeight() + screen.ScreenHeight() * 0.1f;


        setCollision_dimensions((int)(sprite.getWidth()*0.125f),0,(int)(sprite.getWidth()*0.25f),(int)(sprite.getHeight()*0.3f));

        // All three values scale with screen height; for a height of 2000 they are -0.6, 0.6 and
        // 60.
        NORMAL_ACCELERATIONY=-screen.ScreenHeight()*0.00003f*Configuration.ROCKET_ACCELERATION;
        FRONT_ACCELERATIONY=screen.ScreenHeight()*0.00003f*Configuration.ROCKET_DECELERATION;
        MAX_SPEED=screen.ScreenHeight()*0.001f*Configuration.ROCKET_MAX_SPEED;
        accelerationy = 0;

        //Rocket dont play animation like the rest of the sprites
        sprite.PauseOn(0);
        this.screen=screen;
    }

    public void move() {
        speedy= screen.ScreenHeight() * 0.010f;
        accelerationy=FRONT_ACCELERATIONY;
        sprite.Play();

    }

    public void stop() {
            // Halving keeps part of the current speed while the negative acceleration takes over.
            speedy/=2;
            accelerationy=NORMAL_ACCELERATIONY;
            sprite.PauseOn(0);

    }

    public void collided()
    {
        collided=true;
    }

    public void resetCollision()
    {
        collided=false;
        angle=0;
        rotate(angle);
    }
    @Override
    public void Update() {
        // The cap is applied after the base update has moved the rocket, and it only limits
        // positive speedy.
        super.Update();
        //limit max speed
        if (speedy>MAX_SPEED)speedy=MAX_SPEED;

        if (collided)
        {
            // The angle grows by 4 on each update while collided, and only resetCollision returns
            // it to 0.
            angle+=Configuration.ROCKET_ROTATION_SPEED;
            rotate(angle);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }
}
