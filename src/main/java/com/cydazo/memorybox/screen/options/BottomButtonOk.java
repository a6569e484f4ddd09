/*
 * Ok button of the options screen that returns to whichever state opened it. onEnter records the
 * previous state's type only when the entry event is TYPE_SHOW_OPTIONS. onPress sends a
 * TYPE_SPECIFIC_STATE event carrying that type, so the screen must have been entered that way at
 * least once before a press.
 */
package com.cydazo.memorybox.screen.options;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonOk extends BottomButton {

    /**
     * Holds TYPE_INVALID until an options entry is seen. Entries by other event types keep the
     * last recorded value.
     */
    private int m_iPreviousState;

    public BottomButtonOk(final RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_OK", 158, 1, Dimens.BTN_BOTTOM_MIDDLE_WIDTH, Dimens.BTN_BOTTOM_MIDDLE_HEIGHT);
        m_iPreviousState = Gamestate.TYPE_INVALID;
    }

    @Override
    protected void onPress() {
        super.onPress();
        // Guards the state that onEnter records, so an event is never sent with TYPE_INVALID as
        // its target.
        if (hasInvalidData()) {
            throw new RuntimeException("No state set");
        }
        m_hEventService.send(EventFactory.c(Event.TYPE_SPECIFIC_STATE,
                                             m_iPreviousState,
                                             0.0875f));
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        if (hEvent.getType() == Event.TYPE_SHOW_OPTIONS) {
            m_iPreviousState = hPrevious.getType();
        }
    }

    private boolean hasInvalidData() {
        return m_iPreviousState == Gamestate.TYPE_INVALID;
    }    
}
