/*
 * Callback that a host implements to learn when the game wants to exit.
 */
package com.cydazo.memorybox;

public interface OnExitListener
{
	void onExit();
}
