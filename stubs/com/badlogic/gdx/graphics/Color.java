/*
 * Stand-in for libgdx's Color: a plain replacement so the game runs under Robolectric; an RGBA
 * colour with components from 0 to 1.
 */
package com.badlogic.gdx.graphics;

public class Color
{
	public static final Color WHITE = new Color(1, 1, 1, 1);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color()
	{
	}

	/**
	 * Values are stored unclamped here, whereas libgdx's constructor clamps each component to the
	 * range 0 to 1.
	 */
	public Color(final float fR, final float fG, final float fB, final float fA)
	{
		set(fR, fG, fB, fA);
	}

	public Color set(final Color hColor)
	{
		return set(hColor.r, hColor.g, hColor.b, hColor.a);
	}

	public Color set(final float fR, final float fG, final float fB, final float fA)
	{
		r = fR;
		g = fG;
		b = fB;
		a = fA;
		return this;
	}
}
