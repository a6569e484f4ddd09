/*
 * Left-hand bottom button of the challenge-submitted screen; a press runs the base press handling,
 * logs a tracker click, then sends a show-challenge event.
 */
package com.cydazo.memorybox.screen.challenge_success;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * The implementation of the bottom left button in the challenge submit success
 * screen.
 * 
 */
public final class BottomButtonView extends BottomButtonDoubleLeft {
    
    
    public BottomButtonView(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_VIEW");
    }
    
    
    @Override
    protected void onPress() {
        super.onPress();
        Tracker.trackEvent("Game", "Click", "Challenge Success View");
        // Sends the show-challenge event type rather than a button type, unlike the continue and
        // arrow buttons, but with the same 0.0875f value they pass.
        m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_CHALLENGE, null, 0.0875f));
    }
    
}
