/*
 * Stand-in for the Google Analytics tracker (GoogleAnalyticsTracker): a plain replacement so the
 * game runs under Robolectric; it keeps the session's hits in memory and sends them nowhere.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects page views and events of the current session.
 */
public final class GoogleAnalyticsTracker
{
    private static final GoogleAnalyticsTracker m_hInstance = new GoogleAnalyticsTracker();

    private final List<String> m_arrHits = new ArrayList<String>();

    public static GoogleAnalyticsTracker getInstance()
    {
        return m_hInstance;
    }

    public void startNewSession(final String sAccountId, final int iDispatchPeriod, final Context hContext)
    {
        // Account, period and context are ignored; the real tracker sends hits to that account,
        // which nothing here does.
        m_arrHits.clear();
    }

    public void trackPageView(final String sPage)
    {
        m_arrHits.add("page " + sPage);
    }

    public void trackEvent(final String sCategory, final String sAction, final String sLabel, final int iValue)
    {
        m_arrHits.add("event " + sCategory + "/" + sAction + "/" + sLabel + "/" + iValue);
    }

    /** Sends nothing; the hits stay kept. */
    public void dispatch()
    {
    }

    public void stopSession()
    {
    }
}
