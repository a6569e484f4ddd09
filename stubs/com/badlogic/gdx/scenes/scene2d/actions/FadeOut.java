/*
 * Stand-in for libgdx's FadeOut: a plain replacement so the game runs under Robolectric. It
 * lowers the target's alpha linearly from its value at the first act to 0 over the duration.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeOut extends Action
{
	private final float m_fDuration;
	private float m_fTaken;
	private float m_fStartAlpha = -1;

	private FadeOut(final float fDuration)
	{
		m_fDuration = fDuration;
	}

	public static FadeOut $(final float fDuration)
	{
		// A new instance on every call, where libgdx's $ takes one from a pool.
		return new FadeOut(fDuration);
	}

	@Override
	public void act(final float fDelta)
	{
		if (m_fStartAlpha < 0)
		{
			m_fStartAlpha = m_hTarget.color.a;
		}
		m_fTaken += fDelta;
		m_hTarget.color.a = m_fStartAlpha * Math.max(0, 1 - m_fTaken / m_fDuration);
	}

	@Override
	public boolean isDone()
	{
		return m_fTaken >= m_fDuration;
	}
}
