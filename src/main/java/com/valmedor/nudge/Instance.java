/*
 * Keeps a sprite's position and velocity, moves it each frame and tests whether it overlaps other
 * instances. A Screen calls Update and then draw every frame for each instance in its list. Update
 * adds accelerationy to speedy before moving, so a change in acceleration takes effect in the same
 * frame. The collision box is built fresh from the current x and y on every call.
 */
package com.valmedor.nudge;

import android.graphics.Canvas;
import android.graphics.RectF;

public class Instance
{
    public Sprite sprite;
    public float x, y;
    public float speedx, speedy, accelerationy;
    // degrees, turned around the sprite's centre
    public float rotation;
    
    private int left, top, width_cut, height_cut;
    
    // x, y is the top-left corner; when add is true the screen updates and draws this instance.
    public Instance(Sprite sprite, float x, float y, Screen screen, boolean add)
    {
        this.sprite = sprite;
        this.x = x;
        this.y = y;
        if (add)
            screen.instances.add(this);
    }
    
    public void setCollision_dimensions(int left, int top, int width_cut, int height_cut)
    {
        this.left = left;
        this.top = top;
        this.width_cut = width_cut;
        this.height_cut = height_cut;
    }
    
    public RectF getCollision_box()
    {
        // Left and top shift both edges, while the cuts trim only the right and bottom. Example:
        // at x=10 with left=4, width 50 and width_cut=12, the box spans 14 to 52. To trim both
        // sides evenly, width_cut must be twice left.
        return new RectF(x+left, y+top, x+left+getWidth()-width_cut, y+top+getHeight()-height_cut);
    }
    
    public boolean collision(Instance other)
    {
        // RectF.intersects is false for boxes that only share an edge.
        return RectF.intersects(getCollision_box(), other.getCollision_box());
    }
    
    public void rotate(float angle)
    {
        // Sets an absolute angle rather than adding to the current one.
        rotation = angle;
    }
    
    public int getWidth()
    {
        return sprite.getWidth();
    }
    
    public int getHeight()
    {
        return sprite.getHeight();
    }
    
    public void Update()
    {
        speedy += accelerationy;
        x += speedx;
        y += speedy;
    }
    
    public void draw(Canvas canvas)
    {
        sprite.draw(canvas, x, y, rotation);
    }
}
