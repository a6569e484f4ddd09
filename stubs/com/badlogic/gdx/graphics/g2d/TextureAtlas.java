/*
 * Stand-in for libgdx's TextureAtlas: a plain replacement so the game runs under Robolectric. It
 * reads a one-page pack file in libgdx's text format; the page image is the second handle.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TextureAtlas implements Disposable
{
	private final Texture m_hPage;
	private final ArrayList<AtlasRegion> m_arrRegions = new ArrayList<AtlasRegion>();

	public TextureAtlas(final FileHandle hPackFile, final FileHandle hImageFile)
	{
		// Here the second handle is the page image itself and only one page is read, unlike
		// libgdx, whose second argument is the directory holding every page image that the pack
		// file names.
		m_hPage = new Texture(hImageFile);
		try (BufferedReader hReader = new BufferedReader(
				new InputStreamReader(hPackFile.read(), StandardCharsets.UTF_8)))
		{
			boolean bFileNameRead = false;
			String sName = null;
			int[] arrXY = null;
			int[] arrSize = null;
			int iIndex = -1;
			for (String sLine = hReader.readLine(); ; sLine = hReader.readLine())
			{
				final String sTrimmed = sLine == null ? "" : sLine.trim();
				final int iColon = sTrimmed.indexOf(':');
				// A line without a colon (or the end) closes the region before it.
				if (iColon < 0 && sName != null)
				{
					m_arrRegions.add(new AtlasRegion(m_hPage, arrXY, arrSize, sName, iIndex));
					sName = null;
				}
				if (sLine == null)
				{
					break;
				}
				if (sTrimmed.isEmpty())
				{
					continue;
				}
				// The first name line is the page's file name, each later one starts a region.
				if (iColon < 0 && !bFileNameRead)
				{
					bFileNameRead = true;
				}
				else if (iColon < 0)
				{
					sName = sTrimmed;
					iIndex = -1;
				}
				else if (sName != null)
				{
					final String sKey = sTrimmed.substring(0, iColon).trim();
					final String sValue = sTrimmed.substring(iColon + 1).trim();
					// Only xy, size and index are read; rotate, orig and offset are ignored, so a
					// rotated or whitespace-stripped region comes back unrotated and without
					// offsets, unlike libgdx.
					if (sKey.equals("xy"))
					{
						arrXY = parsePair(sValue);
					}
					else if (sKey.equals("size"))
					{
						arrSize = parsePair(sValue);
					}
					else if (sKey.equals("index"))
					{
						iIndex = Integer.parseInt(sValue);
					}
				}
			}
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static int[] parsePair(final String sValue)
	{
		final String[] arrParts = sValue.split(",");
		return new int[] { Integer.parseInt(arrParts[0].trim()), Integer.parseInt(arrParts[1].trim()) };
	}

	/** The first region of that name, or null. */
	public AtlasRegion findRegion(final String sName)
	{
		for (final AtlasRegion hRegion : m_arrRegions)
		{
			if (hRegion.name.equals(sName))
			{
				return hRegion;
			}
		}
		return null;
	}

	/** All regions of that name, in index order. */
	public List<AtlasRegion> findRegions(final String sName)
	{
		final ArrayList<AtlasRegion> arrResult = new ArrayList<AtlasRegion>();
		for (final AtlasRegion hRegion : m_arrRegions)
		{
			if (hRegion.name.equals(sName))
			{
				arrResult.add(hRegion);
			}
		}
		arrResult.sort(Comparator.comparingInt((AtlasRegion hRegion) -> hRegion.index));
		return arrResult;
	}

	public List<AtlasRegion> getRegions()
	{
		return m_arrRegions;
	}

	@Override
	public void dispose()
	{
		m_hPage.dispose();
	}

	/**
	 * A named region of the atlas page; index is -1 for a single region, else the frame number.
	 */
	public static class AtlasRegion extends TextureRegion
	{
		public final String name;
		public final int index;

		AtlasRegion(final Texture hTexture, final int[] arrXY, final int[] arrSize, final String sName,
				final int iIndex)
		{
			super(hTexture, arrXY[0], arrXY[1], arrSize[0], arrSize[1]);
			name = sName;
			index = iIndex;
		}
	}
}
