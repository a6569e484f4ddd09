/*
 * Stand-in for libgdx's scene2d Action: a plain replacement so the game runs under Robolectric.
 * An actor acts its actions each frame and drops them once done, calling the completion listener.
 */
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action
{
	protected Actor m_hTarget;
	private OnActionCompleted m_hListener;

	public abstract void act(float fDelta);

	public abstract boolean isDone();

	public void setTarget(final Actor hTarget)
	{
		m_hTarget = hTarget;
	}

	public Action setCompletionListener(final OnActionCompleted hListener)
	{
		m_hListener = hListener;
		return this;
	}

	/** Called by the actor once the action is done. */
	public void finish()
	{
		if (m_hListener != null)
		{
			m_hListener.completed(this);
		}
	}
}
