/*
 * Stand-in for libgdx's Texture: a plain replacement so the game runs under Robolectric; it keeps
 * no pixels.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable
{
	/**
	 * The file is never read here; libgdx's Texture loads the image into a GL texture.
	 */
	public Texture(final FileHandle hFile)
	{
	}

	@Override
	public void dispose()
	{
	}
}
