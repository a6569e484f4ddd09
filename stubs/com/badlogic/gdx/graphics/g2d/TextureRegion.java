package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libgdx's TextureRegion: a plain replacement so the game runs under Robolectric; a
 * rectangle of a texture in pixels, from its top-left corner.
 */
public class TextureRegion
{
	private final Texture m_hTexture;
	private final int m_iX;
	private final int m_iY;
	private final int m_iWidth;
	private final int m_iHeight;

	public TextureRegion(final Texture hTexture, final int iX, final int iY, final int iWidth, final int iHeight)
	{
		m_hTexture = hTexture;
		m_iX = iX;
		m_iY = iY;
		m_iWidth = iWidth;
		m_iHeight = iHeight;
	}

	public Texture getTexture()
	{
		return m_hTexture;
	}

	public int getRegionX()
	{
		return m_iX;
	}

	public int getRegionY()
	{
		return m_iY;
	}

	public int getRegionWidth()
	{
		return m_iWidth;
	}

	public int getRegionHeight()
	{
		return m_iHeight;
	}
}
