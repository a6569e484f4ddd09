/*
 * Stand-in for libgdx's AndroidApplication: a plain replacement so the game runs under
 * Robolectric, with no OpenGL. A plain view stands for the game's surface; on the main looper the
 * listener is created, resized and then rendered about sixty times a second while the activity
 * is resumed. Posted runnables and the queued touch and back key events are handed over at the
 * start of the next frame, before render.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GLCommon;

import java.util.ArrayList;

/**
 * Frames run on the main looper through a handler, every 16 ms plus the frame's own time, whereas
 * libgdx's AndroidApplication renders on the GL thread of its surface view. Here, render, posted
 * runnables and input therefore all run on the test's thread.
 */
public class AndroidApplication extends Activity implements Application, Graphics, Input
{
	private static final long FRAME_MILLIS = 16;

	private static final int EVENT_TOUCH_DOWN = 0;
	private static final int EVENT_TOUCH_UP = 1;
	private static final int EVENT_TOUCH_DRAGGED = 2;
	private static final int EVENT_KEY_DOWN = 3;
	private static final int EVENT_KEY_UP = 4;

	private final Handler m_hHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> m_arrRunnables = new ArrayList<Runnable>();
	/** Queued input events as { type, x or keycode, y, pointer }. */
	private final ArrayList<int[]> m_arrEvents = new ArrayList<int[]>();

	private ApplicationListener m_hListener;
	private View m_hView;
	private InputProcessor m_hProcessor;
	private boolean m_bCatchBack;
	private boolean m_bCreated;
	private boolean m_bResumed;
	private long m_lLastFrame;
	private float m_fDeltaTime;
	private long m_lFpsStart;
	private int m_iFrames;
	private int m_iFps;

	private final Runnable m_hFrame = new Runnable()
	{
		@Override
		public void run()
		{
			frame();
			if (m_bResumed)
			{
				m_hHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	/** Returns the game view and sets the Gdx globals; the listener is created on the first frame. */
	public View initializeForView(final ApplicationListener hListener,
			final AndroidApplicationConfiguration hConfig)
	{
		m_hListener = hListener;
		m_hView = new View(this)
		{
			@Override
			public boolean onTouchEvent(final MotionEvent hEvent)
			{
				queueTouch(hEvent);
				return true;
			}
		};
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		// glClear does nothing here; in libgdx it clears the bound buffers.
		Gdx.gl = new GLCommon()
		{
			@Override
			public void glClear(final int iMask)
			{
			}
		};
		return m_hView;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_bResumed = true;
		if (m_bCreated)
		{
			m_lLastFrame = SystemClock.uptimeMillis();
			m_hListener.resume();
		}
		if (m_hListener != null)
		{
			m_hHandler.removeCallbacks(m_hFrame);
			m_hHandler.post(m_hFrame);
		}
	}

	@Override
	protected void onPause()
	{
		m_bResumed = false;
		m_hHandler.removeCallbacks(m_hFrame);
		if (m_bCreated)
		{
			m_hListener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		m_hHandler.removeCallbacks(m_hFrame);
		if (m_bCreated)
		{
			m_bCreated = false;
			m_hListener.dispose();
		}
		super.onDestroy();
	}

	private void frame()
	{
		final long lNow = SystemClock.uptimeMillis();
		if (!m_bCreated)
		{
			m_bCreated = true;
			m_lLastFrame = lNow;
			m_lFpsStart = lNow;
			m_hListener.create();
			m_hListener.resize(getWidth(), getHeight());
		}
		m_fDeltaTime = (lNow - m_lLastFrame) / 1000f;
		m_lLastFrame = lNow;
		m_iFrames++;
		if (lNow - m_lFpsStart >= 1000)
		{
			m_iFps = m_iFrames;
			m_iFrames = 0;
			m_lFpsStart = lNow;
		}

		final Runnable[] arrRunnables;
		synchronized (m_arrRunnables)
		{
			arrRunnables = m_arrRunnables.toArray(new Runnable[0]);
			m_arrRunnables.clear();
		}
		for (final Runnable hRunnable : arrRunnables)
		{
			hRunnable.run();
		}

		final int[][] arrEvents = m_arrEvents.toArray(new int[0][]);
		m_arrEvents.clear();
		for (final int[] arrEvent : arrEvents)
		{
			if (m_hProcessor == null)
			{
				break;
			}
			switch (arrEvent[0])
			{
				case EVENT_TOUCH_DOWN:
					m_hProcessor.touchDown(arrEvent[1], arrEvent[2], arrEvent[3], 0);
					break;
				case EVENT_TOUCH_UP:
					m_hProcessor.touchUp(arrEvent[1], arrEvent[2], arrEvent[3], 0);
					break;
				case EVENT_TOUCH_DRAGGED:
					m_hProcessor.touchDragged(arrEvent[1], arrEvent[2], arrEvent[3]);
					break;
				case EVENT_KEY_DOWN:
					m_hProcessor.keyDown(arrEvent[1]);
					break;
				default:
					m_hProcessor.keyUp(arrEvent[1]);
					break;
			}
		}

		m_hListener.render();
	}

	private void queueTouch(final MotionEvent hEvent)
	{
		final int iAction = hEvent.getActionMasked();
		final int iType = iAction == MotionEvent.ACTION_DOWN || iAction == MotionEvent.ACTION_POINTER_DOWN
				? EVENT_TOUCH_DOWN
				: iAction == MotionEvent.ACTION_MOVE ? EVENT_TOUCH_DRAGGED : EVENT_TOUCH_UP;
		// A move reports every pointer; the other actions one.
		final int iFirst = iType == EVENT_TOUCH_DRAGGED ? 0 : hEvent.getActionIndex();
		final int iLast = iType == EVENT_TOUCH_DRAGGED ? hEvent.getPointerCount() - 1 : iFirst;
		for (int i = iFirst; i <= iLast; i++)
		{
			m_arrEvents.add(new int[] { iType, (int) hEvent.getX(i), (int) hEvent.getY(i), hEvent.getPointerId(i) });
		}
	}

	/** Once the back key is caught, it goes to the input processor instead of closing the activity. */
	@Override
	public boolean onKeyDown(final int iKeyCode, final KeyEvent hEvent)
	{
		if (iKeyCode == KeyEvent.KEYCODE_BACK && m_bCatchBack)
		{
			m_arrEvents.add(new int[] { EVENT_KEY_DOWN, Keys.BACK, 0, 0 });
			return true;
		}
		return super.onKeyDown(iKeyCode, hEvent);
	}

	@Override
	public boolean onKeyUp(final int iKeyCode, final KeyEvent hEvent)
	{
		if (iKeyCode == KeyEvent.KEYCODE_BACK && m_bCatchBack)
		{
			m_arrEvents.add(new int[] { EVENT_KEY_UP, Keys.BACK, 0, 0 });
			return true;
		}
		return super.onKeyUp(iKeyCode, hEvent);
	}

	@Override
	public void postRunnable(final Runnable hRunnable)
	{
		synchronized (m_arrRunnables)
		{
			m_arrRunnables.add(hRunnable);
		}
	}

	@Override
	public float getDeltaTime()
	{
		return m_fDeltaTime;
	}

	@Override
	public int getFramesPerSecond()
	{
		return m_iFps;
	}

	/** The game view's width, or the display's while the view is not laid out. */
	@Override
	public int getWidth()
	{
		return m_hView.getWidth() > 0 ? m_hView.getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getHeight()
	{
		return m_hView.getHeight() > 0 ? m_hView.getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public void setCatchBackKey(final boolean bCatchBack)
	{
		m_bCatchBack = bCatchBack;
	}

	@Override
	public void setInputProcessor(final InputProcessor hProcessor)
	{
		m_hProcessor = hProcessor;
	}
}
