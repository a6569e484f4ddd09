/*
 * Bottom-left button on the hotseat-won screen; pressing it runs the base button behaviour, sends
 * a TYPE_BTN_QUIT event with no value and records the click with the tracker.
 */
package com.cydazo.memorybox.screen.hotseat_won;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonQuit extends BottomButtonDoubleLeft {
	public BottomButtonQuit(final RootActor hRoot) {
		super(hRoot, "BTN_BOTTOM_QUIT");
	}

	@Override
	protected final void onPress() {
		super.onPress();
		
		m_hEventService.send(EventFactory.c(Event.TYPE_BTN_QUIT, null, 0.0875f));
		Tracker.trackEvent("Game", "Click", "Hotseat Won Quit");
	}
}
