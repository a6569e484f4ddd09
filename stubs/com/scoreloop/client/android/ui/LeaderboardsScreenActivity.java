/*
 * Stand-in for Scoreloop's LeaderboardsScreenActivity: a plain replacement so the game runs under
 * Robolectric; it lists the scores kept in this process.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the kept scores, highest first, one per line.
 */
public final class LeaderboardsScreenActivity extends Activity
{
    @Override
    protected void onCreate(final Bundle hSavedState)
    {
        super.onCreate(hSavedState);
        // Only this process's kept scores, not Scoreloop's server leaderboards, with no users or
        // ranks.
        final List<Double> arrScores = new ArrayList<Double>(ScoreloopManager.m_arrScores);
        Collections.sort(arrScores, Collections.reverseOrder());
        final StringBuilder hText = new StringBuilder();
        for (final Double dScore : arrScores)
        {
            hText.append(dScore.intValue()).append('\n');
        }
        final TextView hView = new TextView(this);
        hView.setText(hText);
        setContentView(hView);
    }
}
