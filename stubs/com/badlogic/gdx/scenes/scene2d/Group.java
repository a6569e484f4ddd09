/*
 * Stand-in for libgdx's scene2d Group (its old form): a plain replacement so the game runs under
 * Robolectric. Children draw in list order, so later ones are on top.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor
{
	private final ArrayList<Actor> m_arrChildren = new ArrayList<Actor>();

	public Group(final String sName)
	{
		super(sName);
	}

	public void addActor(final Actor hActor)
	{
		m_arrChildren.add(hActor);
	}

	public void addActorAt(final int iIndex, final Actor hActor)
	{
		m_arrChildren.add(iIndex, hActor);
	}

	public void removeActor(final Actor hActor)
	{
		m_arrChildren.remove(hActor);
	}

	public List<Actor> getActors()
	{
		return m_arrChildren;
	}

	public void clear()
	{
		m_arrChildren.clear();
	}

	/** The first actor of that name in this group's tree, depth first, or null. */
	public Actor findActor(final String sName)
	{
		for (final Actor hChild : m_arrChildren)
		{
			if (sName.equals(hChild.name))
			{
				return hChild;
			}
			if (hChild instanceof Group)
			{
				final Actor hFound = ((Group) hChild).findActor(sName);
				if (hFound != null)
				{
					return hFound;
				}
			}
		}
		return null;
	}

	/**
	 * Acts a copy of the child list, so children may be added or removed meanwhile; then drops
	 * the marked ones.
	 */
	@Override
	public void act(final float fDelta)
	{
		super.act(fDelta);
		final Actor[] arrChildren = m_arrChildren.toArray(new Actor[0]);
		for (final Actor hChild : arrChildren)
		{
			hChild.act(fDelta);
		}
		for (final Actor hChild : arrChildren)
		{
			if (hChild.isMarkedToRemove())
			{
				hChild.markToRemove(false);
				m_arrChildren.remove(hChild);
			}
		}
	}

	@Override
	public void draw(final SpriteBatch hBatch, final float fParentAlpha)
	{
		for (int i = 0; i < m_arrChildren.size(); i++)
		{
			m_arrChildren.get(i).draw(hBatch, fParentAlpha * color.a);
		}
	}

	@Override
	public boolean touchDown(final float fX, final float fY, final int iPointer)
	{
		return touch(0, fX, fY, iPointer);
	}

	@Override
	public boolean touchUp(final float fX, final float fY, final int iPointer)
	{
		return touch(1, fX, fY, iPointer);
	}

	@Override
	public boolean touchDragged(final float fX, final float fY, final int iPointer)
	{
		return touch(2, fX, fY, iPointer);
	}

	/**
	 * Offers the touch (0 down, 1 up, 2 dragged) to the touchable children from the top down, in
	 * each child's coordinates, until one takes it.
	 */
	private boolean touch(final int iType, final float fX, final float fY, final int iPointer)
	{
		for (int i = m_arrChildren.size() - 1; i >= 0; i--)
		{
			final Actor hChild = m_arrChildren.get(i);
			if (!hChild.touchable)
			{
				continue;
			}
			// Only the child's position is subtracted and its hit is never asked, so each
			// touchable child is offered the touch whatever its bounds, scale or rotation, unlike
			// libgdx's Group, which converts through the child's transform and skips children
			// whose hit returns null.
			final float fChildX = fX - hChild.x;
			final float fChildY = fY - hChild.y;
			final boolean bTaken = iType == 0 ? hChild.touchDown(fChildX, fChildY, iPointer)
					: iType == 1 ? hChild.touchUp(fChildX, fChildY, iPointer)
					: hChild.touchDragged(fChildX, fChildY, iPointer);
			if (bTaken)
			{
				return true;
			}
		}
		return false;
	}
}
