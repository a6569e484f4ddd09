/*
 * Stand-in for libgdx's InputProcessor: a plain replacement so the game runs under Robolectric.
 * Touch positions are screen pixels, y down.
 */
package com.badlogic.gdx;

public interface InputProcessor
{
	boolean keyDown(int iKeycode);

	boolean keyUp(int iKeycode);

	boolean keyTyped(char cCharacter);

	boolean touchDown(int iX, int iY, int iPointer, int iButton);

	boolean touchUp(int iX, int iY, int iPointer, int iButton);

	boolean touchDragged(int iX, int iY, int iPointer);

	boolean touchMoved(int iX, int iY);

	boolean scrolled(int iAmount);
}
