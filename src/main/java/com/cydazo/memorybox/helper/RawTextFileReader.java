/*
 * Reads a raw resource fully into memory and decodes it as UTF-8 text. An IOException from
 * opening, reading or closing the stream comes out unchecked, as a RuntimeException.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources as text.
 */
public final class RawTextFileReader
{
    /**
     * Returns the UTF-8 text of the raw resource iResId.
     */
    public static String readFile(final Context hContext, final int iResId)
    {
        final ByteArrayOutputStream hOut = new ByteArrayOutputStream();
        final byte[] arrBuffer = new byte[4096];
        try (InputStream hIn = hContext.getResources().openRawResource(iResId))
        {
            // read returns -1 only at end of stream, and each pass copies only the iRead bytes
            // that were filled, so a short last read adds no stale bytes.
            for (int iRead; (iRead = hIn.read(arrBuffer)) != -1;)
            {
                hOut.write(arrBuffer, 0, iRead);
            }
            return hOut.toString("UTF-8");
        }
        catch (final IOException hException)
        {
            throw new RuntimeException(hException);
        }
    }
}
