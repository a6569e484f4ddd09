/*
 * Owns the scene2d Stage that the app draws each frame. Registration builds it, hooks it into the
 * input service and adds the game background. onUpdate clears the screen, then advances and draws
 * the stage. Unregistration detaches the stage and disposes it.
 */
package com.cydazo.memorybox.service.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.GameBackgroundProxy;
import com.cydazo.memorybox.service.InputService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;

final class StageServiceImpl
	extends BaseService
	implements StageService
{
	private final InputService	m_hInputService = (InputService)ServiceLocator.l(Service.TYPE_INPUT);
	private Stage				m_hStage;
	
	@Override
	public int getType() { return TYPE_STAGE; }

	public StageServiceImpl() {
		
	}
	
	@Override
	public void onRegistered() {
		// A throwaway stage is built at the maximum dimensions. The real stage takes its size from
		// what that stage reports rather than from the constants directly, and the throwaway is
		// disposed at once.
		Stage hTestStage = new Stage(Dimens.MAX_SCREEN_WIDTH, Dimens.MAX_SCREEN_HEIGHT, false);
		m_hStage = new Stage(hTestStage.width(), hTestStage.height(), false);
		hTestStage.dispose();
		m_hInputService.addListener(m_hStage);
		m_hStage.addActor(new GameBackgroundProxy(null));
	}

	@Override
	public void onUnregistered() {
		// Input is detached before disposal, so no input reaches a disposed stage.
		m_hInputService.removeListener(m_hStage);
		m_hStage.clear();
		m_hStage.dispose();
	}

	@Override
	public void onUpdate() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Acting before drawing makes each frame show the state advanced by the elapsed delta
		// time.
		m_hStage.act(Gdx.graphics.getDeltaTime());
		m_hStage.draw();
	}
	
	@Override
	public Stage getStage() {
		return m_hStage;
	}

	@Override
	public float getStageWidth() {
		return m_hStage.width();
	}

	@Override
	public float getStageHeight() {
		return m_hStage.height();
	}
}
