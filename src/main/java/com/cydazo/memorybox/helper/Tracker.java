/*
 * A thin static wrapper over the analytics tracker singleton that catches every Exception and
 * prints its stack trace, so analytics failures do not propagate into the game. init starts the
 * session that the tracking calls record into, and deinit flushes that session and then stops it.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public final class Tracker
{
    public static void init(Context hContext)
    {
        try
        {
            // The account id comes from a string resource. A missing resource throws from Res and
            // is caught here like any other tracker failure, and 300 is the dispatch period in
            // seconds.
            GoogleAnalyticsTracker.getInstance().startNewSession(Res.stringValue("_analytics_id", hContext), 300, hContext);
        }
        catch (Exception hException)
        {
            hException.printStackTrace();
        }
    }
    
    public static void deinit()
    {
        try
        {
            // Sends any queued hits first, then ends the session.
            GoogleAnalyticsTracker.getInstance().dispatch();
            GoogleAnalyticsTracker.getInstance().stopSession();
        }
        catch (Exception hException)
        {
            hException.printStackTrace();
        }
    }
    
    public static void trackPageView(String sValue)
    {
        try
        {
            GoogleAnalyticsTracker.getInstance().trackPageView(sValue);
        }
        catch (Exception hException)
        {
            hException.printStackTrace();
        }
    }
    
    public static void trackEvent(String sCategory, String sAction, String sLabel, int iValue)
    {
        try
        {
            GoogleAnalyticsTracker.getInstance().trackEvent(sCategory, sAction, sLabel, iValue);
        }
        catch (Exception hException)
        {
            hException.printStackTrace();
        }
    }
    
    /**
     * Convenience overload that records the event with the value 0.
     */
    public static void trackEvent(String sCategory, String sAction, String sLabel)
    {
        trackEvent(sCategory, sAction, sLabel, 0);
    }
}
