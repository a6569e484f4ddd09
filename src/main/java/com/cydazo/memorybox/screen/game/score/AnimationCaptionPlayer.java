package com.cydazo.memorybox.screen.game.score;

import com.cydazo.memorybox.action.FadeTo;
import com.cydazo.memorybox.action.ScaleTo;

final class AnimationCaptionPlayer
{
	private static final float DURATION = 0.5f; // seconds

	private final ScoreCaptionPlayer m_hPlayerCaption;

	public AnimationCaptionPlayer(ScoreCaptionPlayer hPlayerCaption)
	{
		m_hPlayerCaption = hPlayerCaption;
	}

	public void setCurrentPlayer(boolean bCurrent)
	{
		// Clearing first stops an unfinished fade or scale from a previous switch running
		// alongside the new one.
		m_hPlayerCaption.clearActions();

		// The current player fades to full opacity and grows slightly; the other dims and shrinks
		// over the same half second.
		if (bCurrent)
		{
			m_hPlayerCaption.action(FadeTo.$(1.0f, DURATION)); // $ creates a new instance of FadeTo from pool
			m_hPlayerCaption.action(ScaleTo.$(1.025f, 1.025f, DURATION)); // $ creates a new instance of ScaleTo from pool
		}
		else
		{
			m_hPlayerCaption.action(FadeTo.$(0.3f, DURATION)); // $ creates a new instance of FadeTo from pool
			m_hPlayerCaption.action(ScaleTo.$(0.975f, 0.975f, DURATION)); // $ creates a new instance of ScaleTo from pool
		}
	}
}
