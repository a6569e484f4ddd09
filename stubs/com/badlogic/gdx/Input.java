/*
 * Stand-in for libgdx's Input: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx;

public interface Input
{
	void setCatchBackKey(boolean bCatchBack);

	void setInputProcessor(InputProcessor hProcessor);

	/** Key codes, equal to Android's. */
	final class Keys
	{
		public static final int BACK = 4;
	}
}
