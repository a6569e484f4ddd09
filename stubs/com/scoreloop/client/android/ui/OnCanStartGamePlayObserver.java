/*
 * Stand-in for Scoreloop's OnCanStartGamePlayObserver: a plain replacement so the game runs under
 * Robolectric.
 */
package com.scoreloop.client.android.ui;

/**
 * Asked whether a game play may start now.
 */
public interface OnCanStartGamePlayObserver
{
    boolean onCanStartGamePlay();
}
