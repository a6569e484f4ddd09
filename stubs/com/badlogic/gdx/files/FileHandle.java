package com.badlogic.gdx.files;

import java.io.InputStream;

/**
 * Stand-in for libgdx's FileHandle: a plain replacement so the game runs under Robolectric; a
 * file that can be opened for reading.
 */
public abstract class FileHandle
{
	public abstract InputStream read();
}
