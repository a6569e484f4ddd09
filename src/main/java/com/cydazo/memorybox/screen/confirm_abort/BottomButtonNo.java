/*
 * Right-hand No button of the abort dialog: on a press it runs the base press animation and click,
 * then sends a TYPE_BTN_NO event and logs the click.
 */
package com.cydazo.memorybox.screen.confirm_abort;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonNo extends BottomButtonDoubleRight
{
    public BottomButtonNo(final RootActor hRoot)
    {
        super(hRoot, "BTN_BOTTOM_NO");
    }

    @Override
    protected void onPress()
    {
        super.onPress();
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_NO, null, 0.0875f));

        // Track
        Tracker.trackEvent("Game", "Click", "Abort No");
    }
}
