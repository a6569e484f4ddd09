/*
 * Stand-in for libgdx's TextureRegion: a plain replacement so the game runs under Robolectric; a
 * rectangle of a texture in pixels, from its top-left corner, which the batch draws nothing of.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion
{
	/**
	 * Keeps nothing here, unlike libgdx, which stores texture and bounds.
	 */
	public TextureRegion(final Texture hTexture, final int iX, final int iY, final int iWidth, final int iHeight)
	{
	}
}
