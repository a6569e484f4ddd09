/*
 * Screen for the hotseat-tied state. It adds the tied-game alien graphic and the play-again and
 * quit bottom buttons to its root actor, and keeps GameScreen's own enter and exit handling.
 */
package com.cydazo.memorybox.screen.hotseat_tied;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenHotseatTied extends GameScreen {
    public ScreenHotseatTied(Gamestate hState) {
        super(hState);
        
        m_hRootActor.add(new AlienGameTied(m_hRootActor));
        
        BottomButton btnPlayAgain = new BottomButtonPlayAgain(m_hRootActor);
        BottomButton btnQuit = new BottomButtonQuit(m_hRootActor);
        
        m_hRootActor.add(btnPlayAgain);
        m_hRootActor.add(btnQuit);
    }
}
