/*
 * Stand-in for libgdx's ApplicationListener: a plain replacement so the game runs under
 * Robolectric. The game's lifecycle callbacks, called on the main looper.
 */
package com.badlogic.gdx;

public interface ApplicationListener
{
	void create();

	void resize(int iWidth, int iHeight);

	void render();

	void pause();

	void resume();

	void dispose();
}
