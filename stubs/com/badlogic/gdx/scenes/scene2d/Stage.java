/*
 * Stand-in for libgdx's scene2d Stage (its old form): a plain replacement so the game runs under
 * Robolectric. It holds the actor tree under a root group, acts and draws it through a batch that
 * draws nothing, and hands touches to it in stage coordinates (y up).
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.List;

public class Stage implements InputProcessor, Disposable
{
	private final float m_fWidth;
	private final float m_fHeight;
	private final Group m_hRoot = new Group("root");
	private final SpriteBatch m_hBatch = new SpriteBatch();

	/**
	 * Unstretched, the stage keeps the width and takes its height from the game view's aspect
	 * ratio; stretched, it keeps both.
	 */
	public Stage(final float fWidth, final float fHeight, final boolean bStretch)
	{
		m_fWidth = fWidth;
		m_fHeight = bStretch ? fHeight : fWidth * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
	}

	public float width()
	{
		return m_fWidth;
	}

	public float height()
	{
		return m_fHeight;
	}

	public Group getRoot()
	{
		return m_hRoot;
	}

	public List<Actor> getActors()
	{
		return m_hRoot.getActors();
	}

	public void addActor(final Actor hActor)
	{
		m_hRoot.addActor(hActor);
	}

	public void removeActor(final Actor hActor)
	{
		m_hRoot.removeActor(hActor);
	}

	public Actor findActor(final String sName)
	{
		return m_hRoot.findActor(sName);
	}

	public void clear()
	{
		m_hRoot.clear();
	}

	public void act(final float fDelta)
	{
		m_hRoot.act(fDelta);
	}

	public void draw()
	{
		// No camera is updated and no projection matrix is set before drawing, unlike libgdx's
		// Stage, and this batch draws nothing.
		m_hBatch.begin();
		m_hRoot.draw(m_hBatch, 1);
		m_hBatch.end();
	}

	@Override
	public void dispose()
	{
		m_hBatch.dispose();
	}

	private float toStageX(final int iScreenX)
	{
		return iScreenX * m_fWidth / Gdx.graphics.getWidth();
	}

	private float toStageY(final int iScreenY)
	{
		return m_fHeight - iScreenY * m_fHeight / Gdx.graphics.getHeight();
	}

	@Override
	public boolean touchDown(final int iX, final int iY, final int iPointer, final int iButton)
	{
		return m_hRoot.touchDown(toStageX(iX), toStageY(iY), iPointer);
	}

	@Override
	public boolean touchUp(final int iX, final int iY, final int iPointer, final int iButton)
	{
		return m_hRoot.touchUp(toStageX(iX), toStageY(iY), iPointer);
	}

	@Override
	public boolean touchDragged(final int iX, final int iY, final int iPointer)
	{
		return m_hRoot.touchDragged(toStageX(iX), toStageY(iY), iPointer);
	}

	@Override
	public boolean touchMoved(final int iX, final int iY)
	{
		return false;
	}

	@Override
	public boolean scrolled(final int iAmount)
	{
		return false;
	}

	@Override
	public boolean keyDown(final int iKeycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(final int iKeycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(final char cCharacter)
	{
		return false;
	}
}
