/*
 * Stand-in for libgdx's SpriteBatch: a plain replacement so the game runs under Robolectric;
 * draws nothing.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

/**
 * Every method here has an empty body, so colors are ignored and nothing is drawn, unlike libgdx,
 * which renders what it batches.
 */
public class SpriteBatch implements Disposable
{
	public void begin()
	{
	}

	public void end()
	{
	}

	public void setColor(final Color hColor)
	{
	}

	public void setColor(final float fR, final float fG, final float fB, final float fA)
	{
	}

	public void draw(final TextureRegion hRegion, final float fX, final float fY, final float fWidth,
			final float fHeight)
	{
	}

	public void draw(final TextureRegion hRegion, final float fX, final float fY, final float fOriginX,
			final float fOriginY, final float fWidth, final float fHeight, final float fScaleX, final float fScaleY,
			final float fRotation)
	{
	}

	public void draw(final Texture hTexture, final float fX, final float fY, final float fOriginX,
			final float fOriginY, final float fWidth, final float fHeight, final float fScaleX, final float fScaleY,
			final float fRotation, final int iSrcX, final int iSrcY, final int iSrcWidth, final int iSrcHeight,
			final boolean bFlipX, final boolean bFlipY)
	{
	}

	@Override
	public void dispose()
	{
	}
}
