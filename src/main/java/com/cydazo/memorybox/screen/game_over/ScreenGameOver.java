/*
 * Builds the game-over screen from the sad-alien figure and two bottom buttons, try again and
 * quit. All three are added to the screen's root actor.
 */
package com.cydazo.memorybox.screen.game_over;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenGameOver extends GameScreen
{
    /*
     ***********************************************************************************************
     * CONSTRUCTORS
     ***********************************************************************************************
     */
    public ScreenGameOver(Gamestate hState)
    {
        super(hState);

        // Game Over Elements

        m_hRootActor.add(new AlienGameOver(m_hRootActor));

        // Buttons

        BottomButton btnTryAgain = new BottomButtonTryAgain(m_hRootActor);
        BottomButton btnQuit = new BottomButtonQuit(m_hRootActor);

        // Each button is constructed with the root actor and then added to it, the same way as the
        // figure.
        m_hRootActor.add(btnTryAgain);
        m_hRootActor.add(btnQuit);
    }
}
