/*
 * Builds the screen shown while a new game is being started. It holds a single loading actor that
 * is given the game screen, and it rejects any transition into it that is not a new-game event.
 */
package com.cydazo.memorybox.screen.game_init;

import com.cydazo.memorybox.screen.game.ScreenGame;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenGameInit extends GameScreen
{
    /*
     ***********************************************************************************************
     * CONSTRUCTOR
     ***********************************************************************************************
     */
    public ScreenGameInit(Gamestate hState, ScreenGame hGameScreen)
    {
        super(hState);

        // The loading actor keeps the game screen so it can call prepareGame once its fade-in
        // finishes.
        m_hRootActor.add(new AlienLoading(m_hRootActor, hGameScreen));
    }

    /*
     ***********************************************************************************************
     * TRANSITIONS
     ***********************************************************************************************
     */
    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);

        // Only the new game event may lead to this screen
        switch (hEvent.getType())
        {
            case Event.TYPE_NEW_GAME:
            {
                // Nothing more is done here; the game mode in the event's data is read by
                // AlienLoading.onEnter.
                break;
            }
            default:
            {
                // Any other event type throws, so the transition fails instead of showing the
                // loading screen.
                throw new RuntimeException("Unexpected transition");
            }
        }
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);
    }
}
