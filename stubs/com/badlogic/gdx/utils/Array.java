/*
 * Stand-in for libgdx's Array: a plain replacement so the game runs under Robolectric. A growing
 * array; when unordered, removeIndex moves the last element into the gap.
 */
package com.badlogic.gdx.utils;

public class Array<T>
{
	public int size;
	public boolean ordered;

	private Object[] m_arrItems;

	public Array(final boolean bOrdered, final int iCapacity)
	{
		ordered = bOrdered;
		m_arrItems = new Object[iCapacity];
	}

	public void add(final T hValue)
	{
		if (size == m_arrItems.length)
		{
			m_arrItems = java.util.Arrays.copyOf(m_arrItems, Math.max(8, size * 2));
		}
		m_arrItems[size++] = hValue;
	}

	@SuppressWarnings("unchecked")
	public T get(final int iIndex)
	{
		return (T) m_arrItems[iIndex];
	}

	public void set(final int iIndex, final T hValue)
	{
		m_arrItems[iIndex] = hValue;
	}

	public T removeIndex(final int iIndex)
	{
		// Unlike libgdx, an index at or past size is not rejected here; only the backing array's
		// length bounds it.
		final T hValue = get(iIndex);
		size--;
		if (ordered)
		{
			System.arraycopy(m_arrItems, iIndex + 1, m_arrItems, iIndex, size - iIndex);
		}
		else
		{
			m_arrItems[iIndex] = m_arrItems[size];
		}
		m_arrItems[size] = null;
		return hValue;
	}

	public void clear()
	{
		java.util.Arrays.fill(m_arrItems, 0, size, null);
		size = 0;
	}
}
