/*
 * Options button of the pause screen, built on the right bottom-button base. A press sends
 * TYPE_SHOW_OPTIONS with no data, the event the options Ok button checks to remember which state
 * to return to, then records the click.
 */
package com.cydazo.memorybox.screen.pause;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonTrippleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

final class BottomButtonOptions extends BottomButtonTrippleRight {
    
    public BottomButtonOptions(final RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_OPTIONS");
    }
    
    @Override
    protected void onPress() {
        super.onPress();
        m_hEventService.send(
            EventFactory.c(Event.TYPE_SHOW_OPTIONS, 
                            null, 
                            0.0875f));
            Tracker.trackEvent("Game", "Click", "Game Paused Options");
    }
}
