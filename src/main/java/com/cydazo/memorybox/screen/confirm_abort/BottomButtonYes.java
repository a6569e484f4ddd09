/*
 * Left-hand Yes button of the abort dialog: on a press it runs the base press animation and click,
 * then sends a REQUEST_ABORT_GAME event and logs the click.
 */
package com.cydazo.memorybox.screen.confirm_abort;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonYes extends BottomButtonDoubleLeft
{
    public BottomButtonYes(final RootActor hRoot)
    {
        super(hRoot, "BTN_BOTTOM_YES");
    }

    @Override
    protected void onPress()
    {
        super.onPress();
        m_hEventService.send(EventFactory.c(Event.REQUEST_ABORT_GAME, null, 0.0875f));

        // Track
        Tracker.trackEvent("Game", "Click", "Abort Yes");
    }
}
