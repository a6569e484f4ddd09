/*
 * Stand-in for libgdx's Rectangle: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx.math;

import java.io.Serializable;

public class Rectangle implements Serializable
{
	private static final long serialVersionUID = 1L;

	public float x;
	public float y;
	public float width;
	public float height;

	public Rectangle()
	{
	}

	public Rectangle(final float fX, final float fY, final float fWidth, final float fHeight)
	{
		set(fX, fY, fWidth, fHeight);
	}

	public Rectangle set(final float fX, final float fY, final float fWidth, final float fHeight)
	{
		x = fX;
		y = fY;
		width = fWidth;
		height = fHeight;
		return this;
	}

	/** The left and bottom edges are inside, the right and top edges outside. */
	public boolean contains(final float fX, final float fY)
	{
		// libgdx counts all four edges inside; here right and top edges are outside.
		return fX >= x && fX < x + width && fY >= y && fY < y + height;
	}
}
