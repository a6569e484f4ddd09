/*
 * Stand-in for libgdx's AndroidApplicationConfiguration: a plain replacement so the game runs
 * under Robolectric; the stand-in reads none of these settings.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;

public class AndroidApplicationConfiguration
{
	public boolean useGL20;
	public boolean useAccelerometer;
	public int touchSleepTime;
	public boolean useWakelock;
	public FillResolutionStrategy resolutionStrategy;
}
