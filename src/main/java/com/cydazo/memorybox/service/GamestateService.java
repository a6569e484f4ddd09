package com.cydazo.memorybox.service;

/**
 * This service administrates the {@link Gamestate}s for the game.
 */
public interface GamestateService extends Service
{
    /**
     * Sets the initial state. This has to be done before registering
     * this {@link Service}.
     * 
     * @param hInitialState
     *            Initial {@link Gamestate}.
     */
    void setInitialState(Gamestate hInitialState);

    /**
     * Adds a transition <code>event x (from state) = (to state)</code>.
     * 
     * @param iEventId
     *            ID of the {@link Event}.
     * @param hFromState
     *            State of the transition.
     * @param hToState
     *            Next state to switch to.
     */
    void addTransition(final int iEventId, final Gamestate hFromState,
            final Gamestate hToState);

    /**
     * Removes a transition <code>event x (from state) = (to state)</code>.
     * 
     * @param iEventID
     *            ID of the {@link Event}.
     * @param hFromState
     *            State of the transition.
     * @param hToState
     *            Next state to switch to.
     */
    void removeTransition(final int iEventID, final Gamestate hFromState,
            final Gamestate hToState);

    /**
     * @return Current state.
     */
    int getCurrentState();

    /**
     * @return Single instance of the wildcard state. Should only be
     *         used for {@link #addTransition(int, Gamestate, Gamestate)} and
     *         {@link #removeTransition(int, Gamestate, Gamestate)}.
     */
    Gamestate getWildcardState();

    /**
     * @return Single instance of the ignore state. Should only by used
     *         for {@link #addTransition(int, Gamestate, Gamestate)} and
     *         {@link #removeTransition(int, Gamestate, Gamestate)}.
     */
    Gamestate getIgnoreState();

    /**
     * @return The initial state.
     */
    Gamestate getInitialState();

    /**
     * Called after all game resources are loaded so all graphic
     * configurations can be done.
     */
    void onGameResourcesLoaded();

}// end of interface
