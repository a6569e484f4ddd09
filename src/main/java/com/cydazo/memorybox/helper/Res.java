/*
 * Looks up Android resources by their name string instead of a compiled R constant, and resolves
 * the names against the application's own package. Every public method goes through getResourceId,
 * so an unknown name fails fast with a RuntimeException that names the resource and the package.
 * The plain methods return the numeric identifier, while the methods ending in Value also read the
 * resource's value through the context's resources.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Res
{
    /**
     * Type names passed to getIdentifier. Each one must match the resource kind, for example
     * "drawable" for drawables or "string" for strings.
     */
    private static final String RESOURCE_TYPE_ID        = "id";
    private static final String RESOURCE_TYPE_STRING    = "string";
    private static final String RESOURCE_TYPE_LAYOUT    = "layout";
    private static final String RESOURCE_TYPE_DRAWABLE  = "drawable";
    private static final String RESOURCE_TYPE_DIMEN     = "dimen";
    private static final String RESOURCE_TYPE_COLOR     = "color";
    private static final String RESOURCE_TYPE_INTEGER   = "integer";
    private static final String RESOURCE_TYPE_BOOL      = "bool";
    private static final String RESOURCE_TYPE_RAW       = "raw";
    
    /**
     * getIdentifier returns 0 when no resource of that name and type exists. That case is turned
     * into an exception, so callers never receive a zero id.
     */
    private static int getResourceId(String sResName, String sResType, Context hContext)
    {
        int iResult = hContext.getResources().getIdentifier(sResName, sResType, hContext.getPackageName());
        
        if (iResult == 0)
        {
            throw new RuntimeException("Resource " + sResName + " not found in " + hContext.getPackageName());
        }

        return iResult;
    }
    
    /**
     * Returns the identifier only. Use boolValue to read the actual true or false value.
     */
    public static int bool(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_BOOL, hContext);
    }
    
    public static int color(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_COLOR, hContext);
    }
    
    public static int dimen(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_DIMEN, hContext);
    }

    public static int drawable(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_DRAWABLE, hContext);
    }
    
    public static int id(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_ID, hContext);
    }
    
    public static int integer(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_INTEGER, hContext);
    }
    
    public static int raw(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_RAW, hContext);
    }
    
    public static int string(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_STRING, hContext);
    }
    
    public static int layout(String sResName, Context hContext)
    {
        return getResourceId(sResName, RESOURCE_TYPE_LAYOUT, hContext);
    }
    
    /**
     * Example: stringValue("mb_error_view", c) finds the string id, then returns its text for the
     * context's current configuration.
     */
    public static String stringValue(String sResName, Context hContext)
    {
        return hContext.getString(getResourceId(sResName, RESOURCE_TYPE_STRING, hContext));
    }
    
    /**
     * Resolves the name as an integer resource, then reads its value, so a missing name throws
     * before any read.
     */
    public static int integerValue(String sResName, Context hContext)
    {
        return hContext.getResources().getInteger(getResourceId(sResName, RESOURCE_TYPE_INTEGER, hContext));
    }
    
    public static boolean boolValue(String sResName, Context hContext)
    {
        return hContext.getResources().getBoolean(getResourceId(sResName, RESOURCE_TYPE_BOOL, hContext));
    }
    
    public static int colorValue(String sResName, Context hContext)
    {
        return hContext.getResources().getColor(getResourceId(sResName, RESOURCE_TYPE_COLOR, hContext));
    }
    
    public static Drawable drawableValue(String sResName, Context hContext)
    {
        return hContext.getResources().getDrawable(getResourceId(sResName, RESOURCE_TYPE_DRAWABLE, hContext));
    }
    
    /**
     * Offset truncates the pixel value, while size rounds it and keeps any nonzero value at 1 px
     * or more. For example, 1.5 px gives 1 here and 2 from dimenSizeValue, and 0.3 px gives 0 here
     * and 1 there. Both methods return whole numbers widened to float.
     */
    public static float dimenOffsetValue(String sResName, Context hContext)
    {
        return hContext.getResources().getDimensionPixelOffset(getResourceId(sResName, RESOURCE_TYPE_DIMEN, hContext));
    }
    
    public static float dimenSizeValue(String sResName, Context hContext)
    {
        return hContext.getResources().getDimensionPixelSize(getResourceId(sResName, RESOURCE_TYPE_DIMEN, hContext));
    }
}
