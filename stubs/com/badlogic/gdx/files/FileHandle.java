/*
 * Stand-in for libgdx's FileHandle: a plain replacement so the game runs under Robolectric; a
 * file that can be opened for reading.
 */
package com.badlogic.gdx.files;

import java.io.InputStream;

/**
 * This is abstract with only read here; libgdx's FileHandle is a concrete class with many more
 * methods.
 */
public abstract class FileHandle
{
	public abstract InputStream read();
}
