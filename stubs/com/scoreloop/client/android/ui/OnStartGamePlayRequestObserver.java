/*
 * Stand-in for Scoreloop's OnStartGamePlayRequestObserver: a plain replacement so the game runs
 * under Robolectric.
 */
package com.scoreloop.client.android.ui;

/**
 * Asked to start a game play in the given mode.
 */
public interface OnStartGamePlayRequestObserver
{
    void onStartGamePlayRequest(Integer mode);
}
