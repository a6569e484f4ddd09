/*
 * Right-hand bottom button on the hotseat-tied screen. After the base press handling it sends a
 * new-game event carrying 1, then logs a tracking event.
 */
package com.cydazo.memorybox.screen.hotseat_tied;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonPlayAgain extends BottomButtonDoubleRight {
    public BottomButtonPlayAgain(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_PLAY_AGAIN");
    }

    @Override
    protected void onPress() {
        super.onPress();

        m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME,
                Integer.valueOf(1), 0.0875F));

        Tracker.trackEvent("Game", "Click", "Hotseat Tied Play Again");
    }
}
