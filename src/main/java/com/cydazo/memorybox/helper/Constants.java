/*
 * Build switches, shared colours and storage settings read across the game; every field is static
 * and final, so a change takes effect only with a rebuild.
 */
package com.cydazo.memorybox.helper;

import android.graphics.Bitmap;
import android.os.Environment;

import com.badlogic.gdx.graphics.Color;

import java.io.File;

/**
 * Build switches, colours and paths shared by the game.
 */
public final class Constants
{
    /** Switches of AdvertisingServiceImpl, LogServiceImpl and TimeMeasureServiceImpl. */
    public static final boolean ENABLE_ADVERTISING = true;
    public static final boolean ENABLE_LOG_OUTPUT = true;
    public static final boolean ENABLE_TIME_MEASURE = false;

    /** Tracking names of the game modes 0, 1 and 2. */
    public static final String[] ARR_GAME_MODE = { "Solo", "Hotseat", "Challenge" };

    public static final Color COLOR_BROWN = new Color(0.4f, 0.26f, 0.13f, 1f);
    /** RGB of the HSV triples below: warm red is HSV (0, 0.8, 0.85), warm green (100, 0.7, 0.75). */
    public static final Color COLOR_WARM_GREEN = new Color(0.4f, 0.75f, 0.225f, 1f);
    public static final Color COLOR_WARM_RED = new Color(0.85f, 0.17f, 0.17f, 1f);

    /** HSV of warm red (no time left) and the step from it to warm green (full time). */
    public static final float[] ARR_COLOR_WARM_RED = { 0f, 0.8f, 0.85f };
    /**
     * Added to the warm red triple: hue 0 + 100 = 100, 0.8 - 0.1 = 0.7 and 0.85 - 0.1 = 0.75,
     * which is the warm green triple.
     */
    public static final float[] ARR_COLOR_WARM_DIFF = { 100f, -0.1f, -0.1f };

    /** Folder of the saved level images, ending with a separator. */
    public static final String PATH_IMAGE_BASE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "MemoryBox" + File.separator;
    /**
     * PNG is lossless, so the quality argument of Bitmap.compress has no effect with this format.
     */
    public static final Bitmap.CompressFormat IMAGE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
}
