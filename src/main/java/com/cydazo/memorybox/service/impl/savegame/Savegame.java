/*
 * Serializable value that holds a single game state code, fixed when it is constructed. The
 * serialVersionUID keeps the serialized form compatible across builds.
 */
package com.cydazo.memorybox.service.impl.savegame;

import java.io.Serializable;

public class Savegame implements Serializable
{
	private static final long serialVersionUID = 2796485157845823252L;

	private final int m_iGamestate;
	
	
	public Savegame(int iGamestate)
	{
		m_iGamestate = iGamestate;
	}
	
	
	public final int getGamestate()
	{
		return m_iGamestate;
	}

}
