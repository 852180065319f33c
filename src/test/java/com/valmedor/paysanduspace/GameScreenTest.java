/*
 * Robolectric tests that launch GameScreen on a 360x1000 mdpi display with native graphics. They
 * drive the game loop by advancing the main looper's clock, then check fields and rendered pixels.
 * Each test starts from a fresh activity set up through onResume. Setup has already run one frame,
 * which the layout test allows for.
 */
package com.valmedor.paysanduspace;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest
{
    ActivityController<GameScreen> controller;
    GameScreen screen;
    Rocket rocket;
    
    @Before
    public void launch()
    {
        controller = Robolectric.buildActivity(GameScreen.class).setup();
        screen = controller.get();
        rocket = screen.rocket;
    }
    
    void frames(int n)
    {
        // Frames are reposted every 33 ms (1000/30 in integers), so idling 33*n ms runs n more
        // frames.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000/30*n));
    }
    
    Bitmap shot()
    {
        // Renders the decor view into an offscreen bitmap the size of the display, so pixels are
        // read at screen coordinates.
        Bitmap bitmap = Bitmap.createBitmap(screen.ScreenWidth(), screen.ScreenHeight(), Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new Canvas(bitmap));
        return bitmap;
    }
    
    @Test
    public void launchShowsRocketAndPlanetsBelowIt()
    {
        // The rocket is created before any planet, so it is first in update and draw order.
        assertEquals(rocket, screen.instances.get(0));
        assertTrue(screen.planets.size() > 1);
        assertTrue(screen.instances.containsAll(screen.planets));
        float bottom = rocket.y+rocket.getHeight();
        for (Planet planet : screen.planets)
        {
            // Each planet starts one separation below the previous bottom, and the first one below
            // the rocket, as newLevel lays them out.
            assertEquals(bottom+Configuration.PLANET_SEPARATION, planet.y, 0.01f);
            assertTrue(planet.y < screen.ScreenHeight());
            // laid out within the screen, then moved by the first frame
            float x = planet.x-planet.speedx;
            assertTrue(x >= 0 && x+planet.getWidth() <= screen.ScreenWidth());
            bottom = planet.y+planet.getHeight();
        }
        // Layout stops only once the next top would reach or pass the screen bottom.
        assertTrue(bottom+Configuration.PLANET_SEPARATION >= screen.ScreenHeight());
        Bitmap bitmap = shot();
        Planet planet = screen.planets.get(0);
        // The pixel at each sprite's centre is not the black background, so both sprites were
        // drawn.
        assertNotEquals(Color.BLACK, bitmap.getPixel((int) (rocket.x+rocket.getWidth()/2), (int) (rocket.y+rocket.getHeight()/2)));
        assertNotEquals(Color.BLACK, bitmap.getPixel((int) (planet.x+planet.getWidth()/2), (int) (planet.y+planet.getHeight()/2)));
        float x = planet.x;
        frames(1);
        assertEquals(x+planet.speedx, planet.x, 0.01f);
        // Pause removes the posted frame, so idling leaves the planet where it was.
        controller.pause();
        frames(1);
        assertEquals(x+planet.speedx, planet.x, 0.01f);
    }
    
    void touch(int action)
    {
        // Only the action matters to onTouchEvent; the times and position are arbitrary.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
    }
    
    @Test
    public void touchThrustsAndLiftStops()
    {
        touch(MotionEvent.ACTION_DOWN);
        frames(3);
        float speedy = rocket.speedy;
        // After three frames of thrust, speedy is a starting push of 1% of screen height plus
        // three steps of FRONT_ACCELERATIONY. On a 1000-pixel screen that start is 10.
        assertEquals(screen.ScreenHeight()*0.01f+3*rocket.FRONT_ACCELERATIONY, speedy, 0.01f);
        assertTrue(rocket.y > screen.INITIAL_Y);
        assertNotEquals(0, rocket.sprite.getFrame());
        touch(MotionEvent.ACTION_UP);
        // Lifting halves speedy at once and shows sprite frame 0.
        assertEquals(speedy/2, rocket.speedy, 0.01f);
        assertEquals(0, rocket.sprite.getFrame());
        frames(1);
        // The next frame then adds NORMAL_ACCELERATIONY.
        assertEquals(speedy/2+rocket.NORMAL_ACCELERATIONY, rocket.speedy, 0.01f);
        frames(60);
        // Step's clamp leaves the rocket exactly at INITIAL_Y with speedy zeroed.
        assertEquals(screen.INITIAL_Y, rocket.y, 0);
        assertEquals(0, rocket.speedy, 0);
    }
    
    @Test
    public void planetsWrapAtTheEdges()
    {
        Planet planet = screen.planets.get(0);
        // A planet moving right from ScreenWidth+width reappears at -1.5 widths. A planet moving
        // left to -2 widths reappears at ScreenWidth+width.
        planet.speedx = 5;
        planet.x = screen.ScreenWidth()+planet.getWidth();
        frames(1);
        assertEquals(-planet.getWidth()*1.5f, planet.x, 0.01f);
        planet.speedx = -5;
        planet.x = -planet.getWidth()*2+5;
        frames(1);
        assertEquals(screen.ScreenWidth()+planet.getWidth(), planet.x, 0.01f);
    }
    
    @Test
    public void crashSpinsThenRestartsAfterTheDelay()
    {
        Planet planet = screen.planets.get(0);
        ArrayList<Planet> planets = new ArrayList<>(screen.planets);
        // Centres the rocket over the planet's position after the next move, level with its top,
        // so the first frame collides.
        rocket.x = planet.x+planet.speedx+planet.getWidth()/2-rocket.getWidth()/2;
        rocket.y = planet.y;
        frames(2);
        // After the crash frame and one countdown frame, rotation equals one ROCKET_ROTATION_SPEED
        // step.
        assertEquals(Configuration.ROCKET_ROTATION_SPEED, rocket.rotation, 0);
        // still on the planet, yet the crash counts once; past the bottom, no score or level counts
        frames(Configuration.GAME_OVER_DELAY-3);
        // game_over is 2 here. The next frame returns early, so being below the screen neither
        // scores nor builds a new level.
        rocket.y = screen.ScreenHeight()+200;
        frames(1);
        assertEquals(0, screen.score);
        assertEquals(planets, screen.planets);
        frames(1);
        // The final countdown frame restores rotation and position and replaces the planets.
        assertEquals(0, rocket.rotation, 0);
        assertEquals(rocket.INITIAL_X, rocket.x, 0);
        assertEquals(screen.INITIAL_Y, rocket.y, 0);
        assertFalse(screen.planets.contains(planet));
    }
    
    @Test
    public void spritesMeetingOutsideTheirBoxesDoNotCrash()
    {
        Planet planet = screen.planets.get(0);
        planet.speedx = 0;
        rocket.x = planet.x;
        // The sprites first overlap at the planet's top by 5 px, then at its right edge by 3 px.
        // The collision boxes meet in neither case.
        rocket.y = planet.y-rocket.getHeight()+5;
        frames(1);
        rocket.x = planet.x+planet.getWidth()-3;
        rocket.y = planet.y;
        frames(1);
        assertEquals(0, screen.game_over);
    }
    
    @Test
    public void passingPlanetsScoresAndTheBottomStartsAFasterLevel()
    {
        ArrayList<Planet> planets = new ArrayList<>(screen.planets);
        // One pixel below the first planet's bottom passes exactly that planet.
        rocket.y = planets.get(0).y+planets.get(0).getHeight()+1;
        frames(1);
        assertEquals(1, screen.score);
        // Dropping below the screen scores every remaining planet in the same frame. Passing is
        // checked before the bottom, so the count happens before newLevel resets the rocket.
        rocket.y = screen.ScreenHeight()+200;
        rocket.speedy = 10;
        frames(1);
        assertEquals(planets.size(), screen.score);
        assertEquals(screen.INITIAL_Y, rocket.y, 0);
        assertEquals(0, rocket.speedy, 0);
        assertFalse(screen.instances.contains(planets.get(0)));
        assertTrue(screen.instances.containsAll(screen.planets));
        // Planets built at score 1000 must each move faster than 100 px per frame, and the score
        // carries across levels.
        screen.score = 1000;
        rocket.y = screen.ScreenHeight()+200;
        frames(1);
        for (Planet planet : screen.planets)
            assertTrue(Math.abs(planet.speedx) > 100);
        assertTrue(screen.score >= 1000);
    }
    
    @Test
    public void starsMoveUpAndComeBackAtTheBottom()
    {
        // The copy is taken before the frame, so each y can be checked against its wrap while each
        // x stays unchanged.
        float[] stars = screen.stars.clone();
        frames(1);
        for (int i = 1; i < stars.length; i += 2)
        {
            float y = stars[i]-Configuration.STAR_SPEED;
            assertEquals(y < 0 ? y+screen.ScreenHeight() : y, screen.stars[i], 0.01f);
            assertEquals(stars[i-1], screen.stars[i-1], 0);
        }
    }
    
    @Test
    public void debugOutlinesCollisionBoxes()
    {
        // the left edge of the rocket's box, half way down it, lies on the grey body
        int x = (int) rocket.getCollision_box().left, y = (int) rocket.getCollision_box().centerY();
        // Outlines are off by default, so the pixel turns red-dominant only after debug adds the
        // red stroke.
        assertFalse(Configuration.DEBUG_MODE);
        int pixel = shot().getPixel(x, y);
        assertTrue(Color.red(pixel) <= Color.green(pixel));
        screen.debug = true;
        pixel = shot().getPixel(x, y);
        assertTrue(Color.red(pixel) > Color.green(pixel));
    }
}
