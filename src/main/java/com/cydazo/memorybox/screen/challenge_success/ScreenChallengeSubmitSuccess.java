/*
 * Assembles the challenge-submitted screen for its game state by adding the continue button, the
 * view button and the message box to the root actor. The enter and exit hooks add nothing beyond
 * the base screen's handling.
 */
package com.cydazo.memorybox.screen.challenge_success;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

/**
 * This is the implementation of the challenge submission success screen.
 * 
 */
public final class ScreenChallengeSubmitSuccess extends GameScreen {
    
    
    public ScreenChallengeSubmitSuccess(Gamestate hState) {
        super(hState);
        
        BottomButton btnContinue = new BottomButtonContinue(m_hRootActor);
        BottomButton btnView = new BottomButtonView(m_hRootActor);
        
        m_hRootActor.add(btnContinue);
        m_hRootActor.add(btnView);
        m_hRootActor.add(new MessageBox(m_hRootActor));
    }
    
    
    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        // Only forwards to the base screen; the message text itself is read by MessageBox from the
        // entering event.
        super.onEnter(hPrevious, hCurrent, hEvent);
    }
    
    
    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
    }
    
}
