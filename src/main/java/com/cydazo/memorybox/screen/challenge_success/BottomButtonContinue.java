/*
 * Right-hand bottom button of the challenge-submitted screen; a press runs the base press
 * handling, logs a tracker click, then sends a continue-button event.
 */
package com.cydazo.memorybox.screen.challenge_success;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * The implementation of the bottom right button in the challenge submit success
 * screen.
 * 
 */
public final class BottomButtonContinue extends BottomButtonDoubleRight {
    
    
    public BottomButtonContinue(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_CONTINUE");
    }
    
    
    @Override
    protected void onPress() {
        // Base press handling runs first; the tracker label "Challenge Success Continue" tells
        // this click apart from the view button's.
        super.onPress();
        Tracker.trackEvent("Game", "Click", "Challenge Success Continue");
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_CONTINUE, null, 0.0875f));
    }
    
}
