/*
 * Adapts the libGDX application lifecycle to the game. Each render call runs Loader.loadGame until
 * Loader reports the game loaded; after that, each frame, pause and resume is passed to the
 * ServiceLocator instance. The context, handler, exit listener and ad view are only stored here
 * and handed to the loader.
 */
package com.cydazo.memorybox;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.cydazo.memorybox.helper.CustomAdview;
import com.cydazo.memorybox.helper.Loader;
import com.cydazo.memorybox.service.ServiceLocator;

final class EntryPoint implements ApplicationListener
{
	private final Context 			m_hContext;
	private final OnExitListener 	m_hExitListener;
	private final Handler 			m_hHandler;
	private CustomAdview 			m_hAdView;

	public EntryPoint(final Context hContext, final Handler hHandler, final OnExitListener hExitListener)
	{
		m_hContext = hContext;
		m_hHandler = hHandler;
		m_hExitListener = hExitListener;
	}
	
	/**
	 * render passes whatever value is set at that moment to Loader.loadGame, so a value set after
	 * loading has finished never reaches the loader.
	 */
	public void setAdView(final CustomAdview hAdView)
	{
		m_hAdView = hAdView;
	}

	@Override
	public void create() 
	{
		Log.v("MemoryBox", "EntryPoint - create");
	}
	
	@Override
	public void resize(int width, int height) 
	{
	}

	@Override
	public void pause() 
	{
		Log.v("MemoryBox", "EntryPoint - pause");
		
		// The null check makes a pause or resume that arrives while no instance exists do nothing.
		if (ServiceLocator.getInstance() != null)
			ServiceLocator.getInstance().onPause();
	}

	@Override
	public void resume() 
	{
		Log.v("MemoryBox", "EntryPoint - resume");
		
		if (ServiceLocator.getInstance() != null)
			ServiceLocator.getInstance().onResume();
	}

	@Override
	public void render() 
	{
		if (Loader.isLoaded() == false)
			Loader.loadGame(m_hContext, m_hHandler, m_hAdView, m_hExitListener);
		else
		if (ServiceLocator.getInstance() != null)
			ServiceLocator.getInstance().onUpdate();
	}

	@Override
	public void dispose() 
	{
	}
}
