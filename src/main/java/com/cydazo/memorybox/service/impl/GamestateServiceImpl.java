package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;
import com.cydazo.memorybox.service.impl.event.EventImpl;
import com.cydazo.memorybox.state.StateAny;
import com.cydazo.memorybox.state.StateIgnore;

import java.util.HashMap;

/**
 * Holds the game state machine. Events only schedule the next state; the switch happens in
 * onUpdate, the only caller of performTransition.
 */
final class GamestateServiceImpl extends BaseService implements GamestateService {
	private final LogService m_hLogService = (LogService)ServiceLocator.getInstance().locate(Service.TYPE_LOG);

	private final EventService m_hEventService = (EventService)ServiceLocator.getInstance().locate(Service.TYPE_EVENT);

	private Gamestate m_hCurrentState;
	private Gamestate m_hInitialState;
	private Gamestate m_hNextState;
	private final HashMap<Integer, HashMap<Gamestate, Gamestate>> m_arrTransitions = new HashMap<Integer, HashMap<Gamestate,Gamestate>>();
	private final HashMap<Integer, Gamestate> m_arrAvailableStates = new HashMap<Integer, Gamestate>();
	private final EventImpl m_hTransitionEvent = new EventImpl();
	private final Gamestate m_hAnyState = new StateAny();
	private final Gamestate m_hIgnoreState = new StateIgnore();

	@Override
	public int getType() {
		return TYPE_GAMESTATE;
	}

	@Override
	public void onRegistered() {
		// The initial state must be set before registration, because it becomes the first pending
		// state.
		if(m_hInitialState == null) {
			throw new IllegalStateException("Initial state not defined");
		}

		// Begin with initial state
		m_hNextState = m_hInitialState;

		// Receiver for explicit gamestate change requests
		startListening(Event.TYPE_SPECIFIC_STATE);
	}

	@Override
	public void onUnregistered() {
		// Clears all state transitions registered
		m_arrTransitions.clear();
	}

	@Override
	public void onUpdate() {
		// Only the latest state scheduled since the last update is applied, and earlier requests
		// are overwritten. The shared event is reset afterwards so the next transition does not
		// carry this one's cause.
		if(m_hNextState != null) {
			performTransition(m_hNextState);
			m_hNextState = null;
			m_hTransitionEvent.reset();
		}

		if(m_hCurrentState != null) {
			m_hCurrentState.onUpdate();
		}
	}

	/**
	 * Registers a transition for a given event type.
	 */
	@Override
	public void addTransition(final int iType, final Gamestate hSource, final Gamestate hDestination) {
		// Add both states to internal state table, so states can be requested by type
		m_arrAvailableStates.put(hSource.getType(), hSource);
		// States are keyed by type, so a later state with the same type replaces the earlier one
		// for explicit requests.
		m_arrAvailableStates.put(hDestination.getType(), hDestination);

		// Retrieve transition table for given event type
		HashMap<Gamestate, Gamestate> arrEventTransitions = m_arrTransitions.get(iType);

		// No transition stored?
		if(arrEventTransitions == null) {
			m_hLogService.v("New transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hDestination.getClass().getSimpleName()+"]");
			arrEventTransitions = new HashMap<Gamestate, Gamestate>();
			arrEventTransitions.put(hSource, hDestination);
			m_arrTransitions.put(iType, arrEventTransitions);

			// Register with event service
			startListening(iType);
		}
		else {
			// Check if transition is already registered
			Gamestate hOldDestination = arrEventTransitions.get(hSource);

			// Transition already registered for given source state?
			if(hOldDestination == null) {
				m_hLogService.v("New transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hDestination.getClass().getSimpleName()+"]");

				// Register with event service
				startListening(iType);
				arrEventTransitions.put(hSource, hDestination);
			}
			else {
				m_hLogService.v("Old transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hOldDestination.getClass().getSimpleName()+"]");
				m_hLogService.v("New transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hDestination.getClass().getSimpleName()+"]");

				// Overwrite
				arrEventTransitions.put(hSource, hDestination);
			}
		}
	}

	/**
	 * Removes the entry only when the stored destination has the same type as hDestination;
	 * otherwise it logs and keeps it. Unknown event types or sources are ignored.
	 */
	@Override
	public void removeTransition(final int iType, final Gamestate hSource, final Gamestate hDestination) {
		// Retrieve transition table for given event type
		HashMap<Gamestate, Gamestate> arrEventTransitions = m_arrTransitions.get(iType);

		// Valid table?
		if(arrEventTransitions != null) {
			// Retrieve currently assigned destination
			Gamestate hCurrentDestination = arrEventTransitions.get(hSource);

			// Transition found?
			if(hCurrentDestination != null) {
				// Check if destination matches that of the currently assigned one
				if(hCurrentDestination.getType() == hDestination.getType()) {
					arrEventTransitions.remove(hSource);

					// Stop listening for event if there are no transitions left
					if(arrEventTransitions.isEmpty()) {
						// The emptied table stays in m_arrTransitions, so a later addTransition
						// for this type takes the branch where a table exists.
						stopListening(iType);
					}
				}
				else {
					m_hLogService.w("Unable to remove transition! Current transition does not match");
					m_hLogService.w("Current transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hCurrentDestination.getClass().getSimpleName()+"]");
					m_hLogService.w("Supplied transition |" + iType + "| ["+hSource.getClass().getSimpleName()+"]->["+hDestination.getClass().getSimpleName()+"]");
				}
			}
		}
	}

	@Override
	public void setInitialState(Gamestate hState) {
		m_hInitialState = hState;
	}

	@Override
	public Gamestate getInitialState() {
		return m_hInitialState;
	}

	@Override
	public Gamestate getWildcardState() {
		return m_hAnyState;
	}

    /**
     * Exit runs on the old state before enter runs on the new one, and both get the same shared
     * event. On the first call there is no old state, so only onEnter(null, event) runs.
     */
    private void performTransition(Gamestate hNewState) {
		m_hLogService.v("Performing transition ["+(m_hCurrentState != null ? m_hCurrentState.getClass().getSimpleName() : "NULL")+"]->["+(hNewState != null ? hNewState.getClass().getSimpleName() : "NULL")+"]");

		// Valid current state? If not, it's the initial transition
		if(m_hCurrentState != null) {
			// Notify state
			m_hCurrentState.onExit(hNewState, m_hTransitionEvent);
		}

		final Gamestate hPreviousState = m_hCurrentState;
		m_hCurrentState = hNewState;

		if(m_hCurrentState != null) {
			m_hCurrentState.onEnter(hPreviousState, m_hTransitionEvent);
		}
	}

	private void startListening(int iType) {
		m_hEventService.addListener(iType, m_hEventListener);
	}

	private void stopListening(int iType) {
		m_hEventService.removeListener(iType, m_hEventListener);
	}

	/**
	 * An exact source match wins over a wildcard entry. Returns null when the event type has no
	 * table or neither entry exists.
	 */
	private Gamestate getNextState(int iType, Gamestate hCurrentState) {
		// Retrieve transition table for given event type
		final HashMap<Gamestate, Gamestate> arrEventTransitions = m_arrTransitions.get(iType);

		// Validate transition table
		if(arrEventTransitions == null) {
			return null;
		}

		// Retrieve transition for given current state, falling back to the wildcard state
		final Gamestate hDirectResult = arrEventTransitions.get(hCurrentState);
		return hDirectResult != null ? hDirectResult : arrEventTransitions.get(m_hAnyState);
	}

	@Override
	public int getCurrentState() {
		// Stays TYPE_INVALID until the first onUpdate has entered the initial state.
		return m_hCurrentState == null ? Gamestate.TYPE_INVALID : m_hCurrentState.getType();
	}

    @Override
    public Gamestate getIgnoreState() {
        return m_hIgnoreState;
    }

    private final EventService.EventListener m_hEventListener = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			m_hLogService.v("Received event " + hEvent);

			final int iEventType = hEvent.getType();

			// State change requested?
			if(iEventType == Event.TYPE_SPECIFIC_STATE) {
				// Explicit requests carry the target state type as an Integer and bypass the
				// transition table. Requesting the current state still runs its exit and enter.
				final int iDesiredState = (Integer)hEvent.getData();
				final Gamestate hNextState = m_arrAvailableStates.get(iDesiredState);

				if(hNextState == null) {
					// Only states passed to addTransition can be requested, and any other type is
					// fatal.
					throw new RuntimeException("Requested state not found " + hEvent.getData());
				}

				m_hNextState = hNextState;
				m_hTransitionEvent.set(hEvent);
			}
			else {
				// Transitions to a state of the current state's type, or to a state of type TYPE_IGNORE,
				// are dropped. Any state already pending stays in place.
				final Gamestate hNextState = getNextState(iEventType, m_hCurrentState);

				// Validate next state
				if(hNextState != null)
				// Do we need a state change?
				if(m_hCurrentState.getType() != hNextState.getType())
				// Next state is not the ignore state
				if(hNextState.getType() != Gamestate.TYPE_IGNORE) {
					m_hNextState = hNextState;
					m_hTransitionEvent.set(hEvent);
				}

			}
		}
	};

    @Override
    public void onGameResourcesLoaded() {
		m_hEventService.send(EventFactory.c(Event.TYPE_LOADED));
    }
}
