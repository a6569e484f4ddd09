/*
 * Stand-in for libgdx's BitmapFont: a plain replacement so the game runs under Robolectric. It
 * reads a one-page AngelCode BMFont text file (the page image is the second handle) and measures
 * and lays out text from the glyph advances and line height; the glyphs go to the batch, which
 * draws nothing. A text's y is its top (the cap line), with y up.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class BitmapFont implements Disposable
{
	/** Horizontal alignment of each line inside the wrap width. */
	public enum HAlignment
	{
		LEFT, CENTER, RIGHT
	}

	/** Size of a measured or drawn text. */
	public static class TextBounds
	{
		public float width;
		public float height;

		public TextBounds set(final TextBounds hBounds)
		{
			width = hBounds.width;
			height = hBounds.height;
			return this;
		}
	}

	private static final class Glyph
	{
		int m_iXOffset;
		int m_iYOffset;
		int m_iWidth;
		int m_iHeight;
		int m_iXAdvance;
		TextureRegion m_hRegion;
	}

	private final Texture m_hPage;
	private final HashMap<Character, Glyph> m_arrGlyphs = new HashMap<Character, Glyph>();
	private final TextBounds m_hBounds = new TextBounds();
	private float m_fLineHeight;
	private float m_fBase;
	private float m_fCapHeight;
	private float m_fScaleX = 1;
	private float m_fScaleY = 1;

	public BitmapFont(final FileHandle hFontFile, final FileHandle hImageFile)
	{
		m_hPage = new Texture(hImageFile);
		try (BufferedReader hReader = new BufferedReader(
				new InputStreamReader(hFontFile.read(), StandardCharsets.UTF_8)))
		{
			for (String sLine = hReader.readLine(); sLine != null; sLine = hReader.readLine())
			{
				final HashMap<String, String> arrValues = new HashMap<String, String>();
				final String sTag = parseLine(sLine, arrValues);
				if (sTag.equals("common"))
				{
					m_fLineHeight = Integer.parseInt(arrValues.get("lineHeight"));
					m_fBase = Integer.parseInt(arrValues.get("base"));
				}
				else if (sTag.equals("char"))
				{
					final Glyph hGlyph = new Glyph();
					hGlyph.m_iXOffset = Integer.parseInt(arrValues.get("xoffset"));
					hGlyph.m_iYOffset = Integer.parseInt(arrValues.get("yoffset"));
					hGlyph.m_iWidth = Integer.parseInt(arrValues.get("width"));
					hGlyph.m_iHeight = Integer.parseInt(arrValues.get("height"));
					hGlyph.m_iXAdvance = Integer.parseInt(arrValues.get("xadvance"));
					hGlyph.m_hRegion = new TextureRegion(m_hPage, Integer.parseInt(arrValues.get("x")),
							Integer.parseInt(arrValues.get("y")), hGlyph.m_iWidth, hGlyph.m_iHeight);
					m_arrGlyphs.put((char) Integer.parseInt(arrValues.get("id")), hGlyph);
				}
			}
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
		// The cap height is the height of an 'M'; a font without one uses its baseline.
		final Glyph hCapGlyph = m_arrGlyphs.get('M');
		m_fCapHeight = hCapGlyph != null ? hCapGlyph.m_iHeight : m_fBase;
	}

	/** Splits "tag key=value key="quoted value" ..." into the values; returns the tag. */
	private static String parseLine(final String sLine, final HashMap<String, String> arrValues)
	{
		final String sTrimmed = sLine.trim();
		int iPos = sTrimmed.indexOf(' ');
		if (iPos < 0)
		{
			return sTrimmed;
		}
		final String sTag = sTrimmed.substring(0, iPos);
		final int iLength = sTrimmed.length();
		while (iPos < iLength)
		{
			while (iPos < iLength && sTrimmed.charAt(iPos) == ' ')
			{
				iPos++;
			}
			final int iEquals = sTrimmed.indexOf('=', iPos);
			if (iEquals < 0)
			{
				break;
			}
			final String sKey = sTrimmed.substring(iPos, iEquals);
			int iEnd;
			String sValue;
			if (iEquals + 1 < iLength && sTrimmed.charAt(iEquals + 1) == '"')
			{
				iEnd = sTrimmed.indexOf('"', iEquals + 2);
				iEnd = iEnd < 0 ? iLength : iEnd;
				sValue = sTrimmed.substring(iEquals + 2, iEnd);
				iEnd++;
			}
			else
			{
				iEnd = sTrimmed.indexOf(' ', iEquals);
				iEnd = iEnd < 0 ? iLength : iEnd;
				sValue = sTrimmed.substring(iEquals + 1, iEnd);
			}
			arrValues.put(sKey, sValue);
			iPos = iEnd;
		}
		return sTag;
	}

	/**
	 * Both overloads are ignored here, whereas libgdx's BitmapFont tints the glyphs it draws next
	 * with this colour.
	 */
	public void setColor(final Color hColor)
	{
	}

	public void setColor(final float fR, final float fG, final float fB, final float fA)
	{
	}

	public void setScale(final float fScaleX, final float fScaleY)
	{
		m_fScaleX = fScaleX;
		m_fScaleY = fScaleY;
	}

	/** Size of one line of text: the sum of its advances by the cap height. The result is reused. */
	public TextBounds getBounds(final CharSequence sText)
	{
		m_hBounds.width = lineWidth(sText, 0, sText.length());
		m_hBounds.height = m_fCapHeight * m_fScaleY;
		return m_hBounds;
	}

	/** Size of the text wrapped at the width: the widest line by the height of all lines. */
	public TextBounds getWrappedBounds(final CharSequence sText, final float fWrapWidth)
	{
		return layout(null, sText, 0, 0, fWrapWidth, HAlignment.LEFT);
	}

	/**
	 * Breaks the text at newlines and, between words, where a line would pass the wrap width;
	 * each line is aligned inside the wrap width below the top y.
	 */
	public TextBounds drawWrapped(final SpriteBatch hBatch, final CharSequence sText, final float fX,
			final float fY, final float fWrapWidth, final HAlignment eAlignment)
	{
		return layout(hBatch, sText, fX, fY, fWrapWidth, eAlignment);
	}

	private TextBounds layout(final SpriteBatch hBatch, final CharSequence sText, final float fX, final float fY,
			final float fWrapWidth, final HAlignment eAlignment)
	{
		final ArrayList<int[]> arrLines = wrap(sText, fWrapWidth);
		float fMaxWidth = 0;
		float fTop = fY;
		for (final int[] arrLine : arrLines)
		{
			final float fWidth = lineWidth(sText, arrLine[0], arrLine[1]);
			fMaxWidth = Math.max(fMaxWidth, fWidth);
			if (hBatch != null)
			{
				float fLineX = fX;
				if (eAlignment == HAlignment.CENTER)
				{
					fLineX += (fWrapWidth - fWidth) / 2;
				}
				else if (eAlignment == HAlignment.RIGHT)
				{
					fLineX += fWrapWidth - fWidth;
				}
				drawLine(hBatch, sText, arrLine[0], arrLine[1], fLineX, fTop);
			}
			fTop -= m_fLineHeight * m_fScaleY;
		}
		m_hBounds.width = fMaxWidth;
		m_hBounds.height = (m_fCapHeight + Math.max(0, arrLines.size() - 1) * m_fLineHeight) * m_fScaleY;
		return m_hBounds;
	}

	/** Start and end of each line, without the spaces at a break. */
	private ArrayList<int[]> wrap(final CharSequence sText, final float fWrapWidth)
	{
		final ArrayList<int[]> arrLines = new ArrayList<int[]>();
		final int iLength = sText.length();
		int iStart = 0;
		while (iStart <= iLength)
		{
			int iNewline = iStart;
			while (iNewline < iLength && sText.charAt(iNewline) != '\n')
			{
				iNewline++;
			}
			// Take words while the line stays inside the wrap width; the first word always fits.
			int iEnd = iStart;
			int iWordEnd = iStart;
			while (iWordEnd < iNewline)
			{
				int iNext = iWordEnd;
				while (iNext < iNewline && sText.charAt(iNext) == ' ')
				{
					iNext++;
				}
				while (iNext < iNewline && sText.charAt(iNext) != ' ')
				{
					iNext++;
				}
				if (iEnd > iStart && lineWidth(sText, iStart, iNext) > fWrapWidth)
				{
					break;
				}
				iEnd = iNext;
				iWordEnd = iNext;
			}
			arrLines.add(new int[] { iStart, iEnd });
			iStart = iEnd;
			while (iStart < iNewline && sText.charAt(iStart) == ' ')
			{
				iStart++;
			}
			if (iStart == iNewline)
			{
				iStart = iNewline + 1;
			}
		}
		return arrLines;
	}

	private float lineWidth(final CharSequence sText, final int iStart, final int iEnd)
	{
		float fWidth = 0;
		for (int i = iStart; i < iEnd; i++)
		{
			// Kerning is not applied here; libgdx reads the file's kerning pairs and adds them
			// between glyphs.
			final Glyph hGlyph = m_arrGlyphs.get(sText.charAt(i));
			if (hGlyph != null)
			{
				fWidth += hGlyph.m_iXAdvance;
			}
		}
		return fWidth * m_fScaleX;
	}

	private void drawLine(final SpriteBatch hBatch, final CharSequence sText, final int iStart, final int iEnd,
			final float fX, final float fTop)
	{
		// The text's top is the cap line; glyph offsets count down from the line's top.
		final float fBaseline = fTop - m_fCapHeight * m_fScaleY;
		float fPen = fX;
		for (int i = iStart; i < iEnd; i++)
		{
			final Glyph hGlyph = m_arrGlyphs.get(sText.charAt(i));
			if (hGlyph != null)
			{
				hBatch.draw(hGlyph.m_hRegion, fPen + hGlyph.m_iXOffset * m_fScaleX,
						fBaseline + (m_fBase - hGlyph.m_iYOffset - hGlyph.m_iHeight) * m_fScaleY,
						hGlyph.m_iWidth * m_fScaleX, hGlyph.m_iHeight * m_fScaleY);
				fPen += hGlyph.m_iXAdvance * m_fScaleX;
			}
		}
	}

	@Override
	public void dispose()
	{
		m_hPage.dispose();
	}
}
