/*
 * Gathers the game's tuning values as package-level constants: star and rocket speeds, planet
 * spacing, a game-over delay, and three parallel planet tables indexed by planet type.
 */
package com.valmedor.paysanduspace;

public class Configuration
{
    static final boolean DEBUG_MODE = false;
    
    // star background configuration
    static final int STAR_SPEED = 20;
    
    // rocket configuration
    static final int ROCKET_ACCELERATION = 10;
    /**
     * Rocket uses these values as multipliers of screen height, e.g. 1920 × 0.00003 × 10 gives an
     * acceleration of 0.576.
     */
    static final int ROCKET_DECELERATION = 10;
    static final int ROCKET_ROTATION_SPEED = 4;
    static final int ROCKET_MAX_SPEED = 30;
    
    // planets configuration
    static final int PLANET_SEPARATION = 200;
    
    /**
     * The image, size and speed arrays each hold 19 entries, and a planet type must be a valid
     * index into all three.
     */
    static final int[] planet_images = {R.drawable.planet1, R.drawable.planet2, R.drawable.planet3, R.drawable.planet4,
                                        R.drawable.planet5, R.drawable.planet6, R.drawable.planet7, R.drawable.planet8,
                                        R.drawable.planet9, R.drawable.planet10, R.drawable.planet11, R.drawable.planet12,
                                        R.drawable.planet13, R.drawable.planet14, R.drawable.planet15, R.drawable.planet16,
                                        R.drawable.planet17, R.drawable.planet18, R.drawable.planet19};
    
    static final float[] planet_sizes = {0.20f, 0.15f, 0.18f, 0.20f, 0.30f, 0.20f, 0.21f, 0.20f, 0.15f, 0.20f, 0.30f, 0.20f, 0.21f, 0.20f, 0.15f, 0.20f, 0.30f, 0.20f, 0.21f};
    
    static final float planet_speed[] = {0.007f, 0.01f, 0.012f, 0.016f, 0.006f, 0.016f, 0.018f, 0.007f, 0.01f, 0.012f, 0.006f, 0.016f, 0.018f, 0.007f, 0.01f, 0.012f, 0.006f, 0.016f, 0.018f};
    
    // end game configuration
    static final int GAME_OVER_DELAY = 30;
    
}
