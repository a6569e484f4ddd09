/*
 * Stand-in for Scoreloop's ScoreloopManagerSingleton: a plain replacement so the game runs under
 * Robolectric; it talks to no server.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

/**
 * Holds the one score manager between init and destroy.
 */
public final class ScoreloopManagerSingleton
{
    private static ScoreloopManager m_hManager;

    /**
     * The secret argument is ignored here, whereas Scoreloop's library uses it to configure its
     * client.
     */
    public static ScoreloopManager init(final Context hContext, final String sSecret)
    {
        m_hManager = new ScoreloopManager(hContext);
        return m_hManager;
    }

    public static void destroy()
    {
        m_hManager = null;
    }

    static ScoreloopManager get()
    {
        return m_hManager;
    }
}
