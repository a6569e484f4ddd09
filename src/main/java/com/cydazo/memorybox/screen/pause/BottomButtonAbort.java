/*
 * Abort button of the pause screen, built on the left bottom-button base. Each press sends a
 * TYPE_BTN_ABORT event with no data and the same 0.0875 value as the other bottom buttons, then
 * records the click with the tracker.
 */
package com.cydazo.memorybox.screen.pause;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonTrippleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

final class BottomButtonAbort extends BottomButtonTrippleLeft {
    
    public BottomButtonAbort(final RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_ABORT");
    }
    
    @Override
    protected void onPress() {
        super.onPress();
        m_hEventService.send(
            EventFactory.c(Event.TYPE_BTN_ABORT, 
                                            null, 
                                            0.0875f));
            Tracker.trackEvent("Game", "Click", "Game Paused Abort");
    }
}
