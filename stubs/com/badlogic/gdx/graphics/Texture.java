package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libgdx's Texture: a plain replacement so the game runs under Robolectric. It
 * reads the image's real width and height and keeps no pixels.
 */
public class Texture implements Disposable
{
	private final int m_iWidth;
	private final int m_iHeight;

	public Texture(final FileHandle hFile)
	{
		final BitmapFactory.Options hOptions = new BitmapFactory.Options();
		hOptions.inJustDecodeBounds = true;
		try (InputStream hIn = hFile.read())
		{
			BitmapFactory.decodeStream(hIn, null, hOptions);
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
		m_iWidth = hOptions.outWidth;
		m_iHeight = hOptions.outHeight;
	}

	public int getWidth()
	{
		return m_iWidth;
	}

	public int getHeight()
	{
		return m_iHeight;
	}

	@Override
	public void dispose()
	{
	}
}
