/*
 * Stand-in for Scoreloop's OnScoreSubmitObserver: a plain replacement so the game runs under
 * Robolectric.
 */
package com.scoreloop.client.android.ui;

/**
 * Told the status of a score submit.
 */
public interface OnScoreSubmitObserver
{
    void onScoreSubmit(int status, Exception error);
}
