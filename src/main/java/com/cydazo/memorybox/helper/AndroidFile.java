/*
 * Lets libgdx load assets straight from Android resources; the resource id is resolved once in the
 * constructor, and read() opens a new stream on it on every call.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;

/**
 * A libgdx file handle over one of the app's resources: type 1 is the raw resource of that name
 * (an atlas pack or font file), type 0 the drawable (its image, read as the PNG bytes).
 */
public final class AndroidFile extends FileHandle
{
    private final Context m_hContext;
    private final int     m_iResId;

    public AndroidFile(final Context hContext, final String sName, final int iType)
    {
        m_hContext = hContext;
        // Any type other than 1 is resolved as a drawable.
        m_iResId = iType == 1 ? Res.raw(sName, hContext) : Res.drawable(sName, hContext);
    }

    @Override
    public InputStream read()
    {
        return m_hContext.getResources().openRawResource(m_iResId);
    }
}
