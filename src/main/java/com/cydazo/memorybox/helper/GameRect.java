/*
 * Extends the libGDX Rectangle so that contains treats points lying exactly on any of its four
 * edges as inside, using inclusive bounds.
 */
package com.cydazo.memorybox.helper;

import com.badlogic.gdx.math.Rectangle;

/**
 * Rectangle whose contains check includes its edges
 */
public final class GameRect extends Rectangle{

	private static final long serialVersionUID = 371168949417138182L;

	@Override
	public boolean contains(float fX, float fY) {
		return ((fX >= x) && (fY >= y) &&
			    (fX <= x + width) && (fY <= y + height));
	}
}
