/*
 * Right-hand No button of the quit dialog: it remembers which state opened the dialog. When
 * pressed, it sends an event asking to return to that state, then logs the click.
 */
package com.cydazo.memorybox.screen.confirm_quit;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonNo extends BottomButtonDoubleRight
{
    /**
     * State type captured in onEnter; TYPE_INVALID before any entry and after it has been sent.
     */
    private int m_iPreviousState;

    public BottomButtonNo(final RootActor hRoot)
    {
        super(hRoot, "BTN_BOTTOM_NO");

        m_iPreviousState = Gamestate.TYPE_INVALID;
    }

    @Override
    protected void onPress()
    {
        super.onPress();
        // Sent after the base press animation and click, with the boxed previous state type as
        // payload.
        m_hEventService.send(EventFactory.c(Event.TYPE_SPECIFIC_STATE, Integer.valueOf(m_iPreviousState), 0.0875f));
        // Cleared so that a second press without a new onEnter sends TYPE_INVALID rather than the
        // old state.
        m_iPreviousState = Gamestate.TYPE_INVALID;

        // Track
        Tracker.trackEvent("Game", "Click", "Quit No");
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);
        // hPrevious must not be null here; its type is the state that a press on No asks to return
        // to.
        m_iPreviousState = hPrevious.getType();
    }
}
