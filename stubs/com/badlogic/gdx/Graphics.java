/*
 * Stand-in for libgdx's Graphics: a plain replacement so the game runs under Robolectric; frame
 * timing and the game view's size in pixels.
 */
package com.badlogic.gdx;

public interface Graphics
{
	/** Seconds between the last two frames, on Android's uptime clock. */
	float getDeltaTime();

	/** Frames rendered during the last full second. */
	int getFramesPerSecond();

	int getWidth();

	int getHeight();
}
