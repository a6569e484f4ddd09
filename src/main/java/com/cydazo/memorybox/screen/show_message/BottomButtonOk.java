/*
 * Ok button of the message screen. It takes the ShowMessageData from a TYPE_SHOW_MESSAGE entry
 * event and, when pressed, sends TYPE_SPECIFIC_STATE with that data's next state, then records the
 * click.
 */
package com.cydazo.memorybox.screen.show_message;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonOk extends BottomButton {

    /**
     * Set only by a TYPE_SHOW_MESSAGE entry and null until then. onPress reads it, so the screen
     * must first be entered with such an event.
     */
    private ShowMessageData m_hData;

    public BottomButtonOk(final RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_OK", 158, 1, Dimens.BTN_BOTTOM_MIDDLE_WIDTH, Dimens.BTN_BOTTOM_MIDDLE_HEIGHT);
    }

    @Override
    protected void onPress() {
        super.onPress();
        m_hEventService.send(
            EventFactory.c(
                Event.TYPE_SPECIFIC_STATE, 
                m_hData.getNextState(),
                0.0875f));
        Tracker.trackEvent("Game", "Click", "Show Message Ok");
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        if (hEvent.getType() == Event.TYPE_SHOW_MESSAGE) {
            m_hData = (ShowMessageData)hEvent.getData();
        }
    }
}
