/*
 * Bottom-right button on the hotseat-won screen; pressing it runs the base button behaviour, sends
 * a TYPE_NEW_GAME event with value 1 and records the click with the tracker.
 */
package com.cydazo.memorybox.screen.hotseat_won;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonPlayAgain extends BottomButtonDoubleRight {
	public BottomButtonPlayAgain(final RootActor hRoot) {
		super(hRoot, "BTN_BOTTOM_PLAY_AGAIN");
	}

	@Override
	protected final void onPress() {
		super.onPress();
		
		m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME, 1, 0.0875f));
		Tracker.trackEvent("Game", "Click", "Hotseat Won Play Again");
	}
}
