/*
 * Stand-in for Scoreloop's ChallengesScreenActivity: a plain replacement so the game runs under
 * Robolectric; it shows nothing.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Asks the game to start a challenge game play when it may, then finishes.
 */
public final class ChallengesScreenActivity extends Activity
{
    @Override
    protected void onCreate(final Bundle hSavedState)
    {
        super.onCreate(hSavedState);
        final ScoreloopManager hManager = ScoreloopManagerSingleton.get();
        if (hManager != null && hManager.m_hCanStartObserver != null && hManager.m_hStartObserver != null
                && hManager.m_hCanStartObserver.onCanStartGamePlay())
        {
            // Mode 0 at once, with no screen, where Scoreloop's lets the user choose first.
            hManager.m_hStartObserver.onStartGamePlayRequest(Integer.valueOf(0));
        }
        finish();
    }
}
