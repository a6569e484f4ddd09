/*
 * A right-hand bottom button on the game-over screen that starts a new game when pressed and logs
 * the click.
 */
package com.cydazo.memorybox.screen.game_over;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonTryAgain extends BottomButtonDoubleRight
{
    public BottomButtonTryAgain(RootActor hRoot)
    {
        super(hRoot, "BTN_BOTTOM_TRY_AGAIN");
    }

    @Override
    protected void onPress()
    {
        super.onPress();

        // AlienLoading casts a new-game event's data to Integer and uses it to index
        // Constants.ARR_GAME_MODE, so this value must stay an Integer inside that array's range.
        m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME, Integer.valueOf(0), 0.0875F));

        Tracker.trackEvent("Game","Click", "Game Over Try Again");
    }
}
