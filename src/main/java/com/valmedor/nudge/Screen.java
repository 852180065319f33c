/*
 * Activity base that runs a fixed game loop. Subclasses supply Start, Step and Draw, and they
 * register Instance objects in instances. onCreate builds a view and then calls Start once. While
 * the activity is resumed, a Handler posts a frame about every 33 ms; the frame updates every
 * instance, calls Step and then invalidates the view. The view clears to black and calls Draw for
 * the background. It then draws the instances in list order, and adds red collision outlines when
 * debug is set.
 */
package com.valmedor.nudge;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

public abstract class Screen extends Activity
{
    public final ArrayList<Instance> instances = new ArrayList<>();
    // When on, the view outlines each instance's collision box.
    public boolean debug = false;
    
    private final Handler handler = new Handler();
    private final Paint debug_paint = new Paint();
    private View view;
    
    private final Runnable frame = new Runnable()
    {
        public void run()
        {
            // Instances move before Step runs, so Step sees this frame's positions and can correct
            // them before the redraw.
            for (Instance instance : instances)
                instance.Update();
            Step();
            view.invalidate();
            // The frame reposts itself. 1000/30 is integer division, giving 33 ms, and the time
            // the frame itself takes adds to that delay.
            handler.postDelayed(this, 1000/30);
        }
    };
    
    public abstract void Start();
    
    public abstract void Step();
    
    public abstract void Draw(Canvas canvas);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        debug_paint.setStyle(Paint.Style.STROKE);
        debug_paint.setColor(Color.RED);
        view = new View(this)
        {
            @Override
            protected void onDraw(Canvas canvas)
            {
                canvas.drawColor(Color.BLACK);
                // Draw paints under the instances, because they are drawn after it.
                Draw(canvas);
                for (Instance instance : instances)
                    instance.draw(canvas);
                if (debug)
                    for (Instance instance : instances)
                        canvas.drawRect(instance.getCollision_box(), debug_paint);
            }
        };
        setContentView(view);
        // Start runs after the view exists but before onResume posts the first frame, so it can
        // set up instances before any Update.
        Start();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // onPause removes the pending frame, so only one loop runs after each resume.
        handler.post(frame);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        handler.removeCallbacks(frame);
    }
    
    public int ScreenWidth()
    {
        // Reads the display metrics rather than the view's measured size.
        return getResources().getDisplayMetrics().widthPixels;
    }
    
    public int ScreenHeight()
    {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
