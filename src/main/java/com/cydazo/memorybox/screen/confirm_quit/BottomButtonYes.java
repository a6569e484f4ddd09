/*
 * Left-hand Yes button of the quit dialog: on a press it runs the base press animation and click,
 * then sends a TYPE_QUIT event and logs the click.
 */
package com.cydazo.memorybox.screen.confirm_quit;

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
        m_hEventService.send(EventFactory.c(Event.TYPE_QUIT, null, 0.0875f));

        // Track
        Tracker.trackEvent("Game", "Click", "Quit Yes");
    }
}
