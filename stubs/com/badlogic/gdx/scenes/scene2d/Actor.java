/*
 * Stand-in for libgdx's scene2d Actor (its old form): a plain replacement so the game runs under
 * Robolectric. Positions are in the parent's coordinates, y up.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Actor
{
	public final String name;
	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;
	public float scaleX = 1;
	public float scaleY = 1;
	public float rotation;
	public final Color color = new Color(1, 1, 1, 1);
	/** An untouchable actor is not offered touches by its group. */
	public boolean touchable = true;

	private final ArrayList<Action> m_arrActions = new ArrayList<Action>();
	private boolean m_bToRemove;

	public Actor(final String sName)
	{
		name = sName;
	}

	public void draw(final SpriteBatch hBatch, final float fParentAlpha)
	{
	}

	/** Acts the actions; a finished one is dropped and its completion listener called. */
	public void act(final float fDelta)
	{
		for (int i = 0; i < m_arrActions.size();)
		{
			final Action hAction = m_arrActions.get(i);
			hAction.act(fDelta);
			if (hAction.isDone())
			{
				m_arrActions.remove(i);
				hAction.finish();
			}
			else
			{
				i++;
			}
		}
	}

	public void action(final Action hAction)
	{
		hAction.setTarget(this);
		m_arrActions.add(hAction);
	}

	public boolean touchDown(final float fX, final float fY, final int iPointer)
	{
		return false;
	}

	public boolean touchUp(final float fX, final float fY, final int iPointer)
	{
		return false;
	}

	public boolean touchDragged(final float fX, final float fY, final int iPointer)
	{
		return false;
	}

	/** This actor if the point, in its own coordinates, lies inside its bounds, else null. */
	public Actor hit(final float fX, final float fY)
	{
		return fX >= 0 && fX < width && fY >= 0 && fY < height ? this : null;
	}

	/** A marked actor is dropped by its group during the group's act. */
	public void markToRemove(final boolean bToRemove)
	{
		m_bToRemove = bToRemove;
	}

	public boolean isMarkedToRemove()
	{
		return m_bToRemove;
	}
}
