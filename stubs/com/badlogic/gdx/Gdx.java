/*
 * Stand-in for libgdx's Gdx: a plain replacement so the game runs under Robolectric. The
 * globals are set by AndroidApplication.initializeForView.
 */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

/**
 * Only four globals exist here; libgdx's Gdx also holds files and audio.
 */
public final class Gdx
{
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static GLCommon gl;
}
