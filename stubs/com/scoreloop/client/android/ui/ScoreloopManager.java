/*
 * Stand-in for Scoreloop's ScoreloopManager: a plain replacement so the game runs under
 * Robolectric; the "server" keeps the scores in memory in the process.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps submitted scores while the device is online and answers the submit observer on the main
 * looper: status 1 (success) when online, 2 (error) when not.
 */
public final class ScoreloopManager
{
    /** Scores kept so far in this process. */
    static final List<Double> m_arrScores = new ArrayList<Double>();

    private final Context m_hContext;
    OnCanStartGamePlayObserver m_hCanStartObserver;
    OnStartGamePlayRequestObserver m_hStartObserver;
    private OnScoreSubmitObserver m_hSubmitObserver;

    ScoreloopManager(final Context hContext)
    {
        m_hContext = hContext;
    }

    public void setOnCanStartGamePlayObserver(final OnCanStartGamePlayObserver hObserver)
    {
        m_hCanStartObserver = hObserver;
    }

    public void setOnStartGamePlayRequestObserver(final OnStartGamePlayRequestObserver hObserver)
    {
        m_hStartObserver = hObserver;
    }

    public void setOnScoreSubmitObserver(final OnScoreSubmitObserver hObserver)
    {
        m_hSubmitObserver = hObserver;
    }

    public void onGamePlayEnded(final Double dScore, final Integer iMode)
    {
        final NetworkInfo hInfo = ((ConnectivityManager)m_hContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean bOnline = hInfo != null && hInfo.isConnected();
        if (bOnline)
        {
            // Kept only in this process's memory, where Scoreloop submits it to its servers;
            // offline, the score is simply dropped.
            m_arrScores.add(dScore);
        }
        final OnScoreSubmitObserver hObserver = m_hSubmitObserver;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (hObserver != null)
                {
                    hObserver.onScoreSubmit(bOnline ? 1 : 2, bOnline ? null : new Exception("No network"));
                }
            }
        });
    }
}
