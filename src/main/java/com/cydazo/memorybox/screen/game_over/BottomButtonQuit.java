/*
 * A left-hand bottom button on the game-over screen that, when pressed, sends a quit event with no
 * data and logs the click.
 */
package com.cydazo.memorybox.screen.game_over;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonQuit extends BottomButtonDoubleLeft
{
    public BottomButtonQuit(RootActor hRoot)
    {
        super(hRoot, "BTN_BOTTOM_QUIT");
    }

    @Override
    protected void onPress()
    {
        super.onPress();

        // Null data is sent; 0.0875F is the same third argument the try-again button passes.
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_QUIT, null, 0.0875F));

        Tracker.trackEvent("Game","Click", "Game Over Quit");
    }
}
