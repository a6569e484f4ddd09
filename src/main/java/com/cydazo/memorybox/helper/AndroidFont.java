/*
 * Thin BitmapFont subclass so fonts can be built from two AndroidFile handles; all loading and
 * disposal come from BitmapFont.
 */
package com.cydazo.memorybox.helper;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

/**
 * A bitmap font from the app's resources: the BMFont text file and its page image.
 */
public final class AndroidFont extends BitmapFont implements Disposable
{
    public AndroidFont(final AndroidFile hFontFile, final AndroidFile hImageFile)
    {
        super(hFontFile, hImageFile);
    }
}
