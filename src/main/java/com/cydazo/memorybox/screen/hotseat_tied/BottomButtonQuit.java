/*
 * Left-hand bottom button on the hotseat-tied screen. After the base press handling it sends a
 * quit event with no data and the shared 0.0875 value, then logs a tracking event.
 */
package com.cydazo.memorybox.screen.hotseat_tied;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonQuit extends BottomButtonDoubleLeft {
    public BottomButtonQuit(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_QUIT");
    }

    @Override
    protected void onPress() {
        super.onPress();

        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_QUIT, null, 0.0875F));

        Tracker.trackEvent("Game", "Click", "Hotseat Tied Quit");
    }
}
