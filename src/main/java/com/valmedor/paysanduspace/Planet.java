/*
 * A planet sprite that drifts sideways across the screen and wraps around to the opposite edge.
 * Its type picks the image, width fraction and speed from the Configuration tables.
 */
package com.valmedor.paysanduspace;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valmedor.nudge.Instance;
import com.valmedor.nudge.Screen;
import com.valmedor.nudge.Sprite;

import java.util.Random;

public class Planet extends Instance
{
    static final int[] planet_images = Configuration.planet_images;
    static final float[] planet_sizes = Configuration.planet_sizes;
    static final float planet_speed[] = Configuration.planet_speed;
    
    Screen screen;
    
    public Planet(float x, float y, int planet_type, Screen screen, int speed)
    {
        // Sprite width is a fraction of screen width, e.g. 0.20 × 1080 = 216.
        super(new Sprite(BitmapFactory.decodeResource(screen.getResources(), planet_images[planet_type]), screen.ScreenWidth()*planet_sizes[planet_type]),
                x, y, screen, true);
        
        setCollision_dimensions((int) (sprite.getWidth()*0.125f),
                (int) (sprite.getHeight()*0.125f),
                (int) (sprite.getWidth()*0.25f),
                (int) (sprite.getHeight()*0.25f));
        
        // Direction is randomly -1 or 1, and the extra speed/10 uses integer division, so a speed
        // of 25 adds 2 and any speed under 10 adds nothing.
        int direction = new Random().nextInt(2);
        if (direction == 0) direction = -1;
        speedx = direction*(screen.ScreenWidth()*planet_speed[planet_type]+speed/10);
        
        this.screen = screen;
    }
    
    public void Update()
    {
        super.Update();
        
        // Each reset position lies inside the opposite threshold, so a wrapped planet is not
        // wrapped back on the next update.
        if (x > screen.ScreenWidth()+this.getWidth())
            x = -(this.getWidth()*1.5f);
        else if (x <= -(this.getWidth()*2))
            x = screen.ScreenWidth()+this.getWidth();
    }
    
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
    }        
}
