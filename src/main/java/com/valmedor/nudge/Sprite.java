/*
 * Draws one frame of an animated sheet, scaled to a fixed width while keeping the frame's aspect
 * ratio. The current frame comes from the time since the sprite was built, unless PauseOn has
 * fixed it; Play returns to timed frames. draw finds the frame's cell in the bitmap and maps it
 * onto the destination, rotated about its centre.
 */
package com.valmedor.nudge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

public class Sprite
{
    private Bitmap bitmap;
    private int columns, rows, duration;
    private int width, height;
    /**
     * The animation clock starts when the sprite is built.
     */
    private long start = SystemClock.uptimeMillis();
    /**
     * -1 means playing; any value of 0 or more is the frame shown instead.
     */
    private int paused_frame = -1;
    // reused by draw, which runs every frame
    private final Rect source = new Rect();
    private final RectF destination = new RectF();
    
    public Sprite(Bitmap bitmap, float width)
    {
        // A single-frame sheet. Duration 1 keeps the modulo and division in getFrame valid, and
        // the result is always 0.
        this(bitmap, width, 1, 1, 1);
    }
    
    // The bitmap is a sheet of columns x rows frames, played row by row once every duration ms.
    public Sprite(Bitmap bitmap, float width, int columns, int rows, int duration)
    {
        this.bitmap = bitmap;
        this.columns = columns;
        this.rows = rows;
        this.duration = duration;
        this.width = (int) width;
        // The frame's aspect ratio is (sheet height/rows)/(sheet width/columns). Example: a
        // 400x100 sheet of 4 columns and 1 row, at width 60, gives 60*100*4/(400*1) = 60.
        this.height = (int) (width*bitmap.getHeight()*columns/(bitmap.getWidth()*rows));
    }
    
    public int getWidth()
    {
        return width;
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public int getFrame()
    {
        if (paused_frame >= 0)
            return paused_frame;
        // Scales the position within the cycle to the frame count. Example: duration 400 ms, 2x2
        // frames and 650 ms elapsed gives 650%400 = 250, and 250*4/400 = 2.
        return (int) ((SystemClock.uptimeMillis()-start)%duration*columns*rows/duration);
    }
    
    public void Play()
    {
        paused_frame = -1;
    }
    
    public void PauseOn(int frame)
    {
        paused_frame = frame;
    }
    
    public void draw(Canvas canvas, float x, float y, float angle)
    {
        int frame = getFrame(), frame_width = bitmap.getWidth()/columns, frame_height = bitmap.getHeight()/rows;
        // Frames run left to right along a row, then down to the next row. Frame 5 with 4 columns
        // is column 1, row 1.
        int left = frame%columns*frame_width, top = frame/columns*frame_height;
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle, x+width/2f, y+height/2f);
        source.set(left, top, left+frame_width, top+frame_height);
        destination.set(x, y, x+width, y+height);
        canvas.drawBitmap(bitmap, source, destination, null);
        canvas.restore();
    }
}
