/*
 * Defines a planet that drifts horizontally at a per-type speed and wraps around the screen edges.
 * The constructor uses the planet type to pick the sprite, size and speed from the configuration
 * arrays. Update moves the planet and then wraps it.
 */
package com.ixvofen.spacerocket;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valmedor.nudge.Instance;
import com.valmedor.nudge.Screen;
import com.valmedor.nudge.Sprite;

import java.util.Random;

public class Planet extends Instance {
    Screen screen;
    static final int[] planet_images=Configuration.planet_images;
    static final float[] planet_sizes=Configuration.planet_sizes;
    static final float[] planet_speed=Configuration.planet_speed;

    public Planet(float x, float y, int planet_type,Screen screen,int speed) {
        super(new Sprite(BitmapFactory.decodeResource(screen.getResources(), planet_images[planet_type]), screen.ScreenWidth()*planet_sizes[planet_type]), x, y, screen, true);

        setCollision_dimensions((int)(sprite.getWidth()*0.125f), (int)(sprite.getHeight()*0.125f), (int)(sprite.getWidth()*0.25f),(int)(sprite.getHeight()*0.25f));

        //Set random direction
        // nextInt(2) returns 0 or 1, and 0 is mapped to -1, so each planet moves left or right
        // with equal chance.
        int direction=new Random().nextInt(2);
        if (direction==0) direction=-1;
        // The added term uses integer division: with screen width 1000, type 0 and speed 50,
        // speedx is ±(7+5)=12.
        speedx=direction*(screen.ScreenWidth()*planet_speed[planet_type]+speed/10);

        this.screen=screen;

    }
    @Override
    public void Update() {
        super.Update();
        // Re-entering at -1.5 widths stays above the -2 width left threshold, so the planet is not
        // sent straight back to the right.
        if (x>screen.ScreenWidth()+getWidth())x=-getWidth()*1.5f;
        else if (x<=-(getWidth()*2))x=screen.ScreenWidth()+getWidth();

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }
}
