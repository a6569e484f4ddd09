/*
 * Resume button of the pause screen, built on the middle bottom-button base. A press sends
 * REQUEST_RESUME_GAME with no data and the shared 0.0875 value, then records the click with the
 * tracker.
 */
package com.cydazo.memorybox.screen.pause;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonTrippleMiddle;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

final class BottomButtonResume extends BottomButtonTrippleMiddle {
    
    public BottomButtonResume(final RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_RESUME");
    }
    
    @Override
    protected void onPress() {
        super.onPress();
        m_hEventService.send(
            EventFactory.c(Event.REQUEST_RESUME_GAME, 
                            null, 
                            0.0875f));
            Tracker.trackEvent("Game", "Click", "Game Paused Resume");
    }
}
