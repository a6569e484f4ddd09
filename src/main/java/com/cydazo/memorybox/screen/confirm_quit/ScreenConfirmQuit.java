/*
 * Builds the quit-confirmation screen for the given state from a Yes button, a No button and the
 * alien picture. Each is created with the screen's root actor and then added to it. The actors'
 * own onEnter and onExit handle showing and hiding.
 */
package com.cydazo.memorybox.screen.confirm_quit;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenConfirmQuit extends GameScreen
{
    public ScreenConfirmQuit(final Gamestate hState)
    {
        super(hState);

        final BottomButton btnYes = new BottomButtonYes(m_hRootActor);
        final BottomButton btnNo = new BottomButtonNo(m_hRootActor);

        final AlienQuit hAlien = new AlienQuit(m_hRootActor);

        m_hRootActor.add(btnYes);
        m_hRootActor.add(btnNo);
        m_hRootActor.add(hAlien);
    }
}
