/*
 * Forwards libGDX input to the InputProcessor listeners held here, installed in onRegistered as
 * the single processor libGDX reports all input to. Every event passes the same gate: the lock
 * counter must be zero or below, and onUpdate must have run since the last forwarded event. So at
 * most one event reaches listeners per update, and events arriving in between are dropped, not
 * queued. The back key also raises a TYPE_BACK event and plays a click sound after listeners got
 * keyDown.
 */
package com.cydazo.memorybox.service.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.InputService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.SoundService;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.util.ArrayList;

final class InputServiceImpl extends BaseService implements InputService {
	/**
	 * Listeners are called in the order they were added; addListener skips one already present by
	 * equals.
	 */
	private final ArrayList<InputProcessor> m_arrListener = new ArrayList<InputProcessor>();
	/**
	 * Nested lockInput/unlockInput pairs: two locks followed by one unlock leave the counter at 1,
	 * so input stays blocked until the second unlock.
	 */
	private int m_iLockCounter = 0;
	/**
	 * Starts false, so any input arriving before the first onUpdate is dropped.
	 */
	private boolean m_bReadyForInput = false;

	@Override
	public void onUpdate() {
		super.onUpdate();

		// Accept the next input event after each update
		m_bReadyForInput = true;
	}

	@Override
	public int getType() {
		return TYPE_INPUT;
	}

	@Override
	public void onRegistered() {
		// Emptied on registration so a service registered again starts with no listeners from
		// before.
		m_arrListener.clear();

		// Setup backbutton registration for libGDX
		Gdx.input.setCatchBackKey(true);

		// From here on libGDX delivers all input to the proxy below rather than to any listener
		// directly.
		Gdx.input.setInputProcessor(m_hInputProxy);
	}

	@Override
	public void onUnregistered() {}

	@Override
	public void addListener(InputProcessor hListener) {
		if(!m_arrListener.contains(hListener)) {
			m_arrListener.add(hListener);
		}
	}

	@Override
	public void removeListener(InputProcessor hListener) {
		m_arrListener.remove(hListener);
	}

	@Override
	public void lockInput() {
		m_iLockCounter++;
	}

	@Override
	public void unlockInput() {
		m_iLockCounter--;
		if(m_iLockCounter < 0) {
			// An unlock without a matching lock throws, after the decrement has already been
			// applied.
			throw new RuntimeException("Invalid lock counter value");
		}
	}

	private final InputProcessor m_hInputProxy = new InputProcessor() {
		@Override
		public boolean touchUp(int x, int y, int pointer, int button) {
			// Forwarding closes the gate until the next onUpdate; e.g. a touchDown and touchUp in
			// the same frame deliver only the touchDown.
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				// The size is read once before the loop, so a listener added during dispatch is
				// not called for this event.
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).touchUp(x, y, pointer, button);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean touchMoved(int x, int y) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).touchMoved(x, y);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).touchDragged(x, y, pointer);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).touchDown(x, y, pointer, button);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean scrolled(int amount) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).scrolled(amount);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean keyDown(int keycode) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).keyDown(keycode);
				}

				// This runs after the listeners have seen keyDown, so they get the back key as
				// well as the event service.
				switch(keycode) {
				// Physical back key
				case Keys.BACK: {
					((EventService)ServiceLocator.l(Service.TYPE_EVENT)).send(EventFactory.c(Event.TYPE_BACK));
					((SoundService)ServiceLocator.l(Service.TYPE_SOUND)).play("click");
					break;
				}
				default: break;
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean keyUp(int keycode) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).keyUp(keycode);
				}
			}

			// Event is always reported as handled
			return true;
		}

		@Override
		public boolean keyTyped(char character) {
			if(m_iLockCounter <= 0 && m_bReadyForInput) {
				if(m_bReadyForInput) {
					m_bReadyForInput = false;
				}
				
				final int len = m_arrListener.size();
				for(int i=0; i<len; i++) {
					m_arrListener.get(i).keyTyped(character);
				}
			}
			
			// Event is always reported as handled
			return true;
		}
	};

}
