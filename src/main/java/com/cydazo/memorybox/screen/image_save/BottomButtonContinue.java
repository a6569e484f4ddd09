/*
 * Bottom-right button on the save-image screen; pressing it runs the base button behaviour, sends
 * a TYPE_BTN_CONTINUE event with no value and records the click with the tracker.
 */
package com.cydazo.memorybox.screen.image_save;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonContinue extends BottomButtonDoubleRight {
	public BottomButtonContinue(final RootActor hRoot) {
		super(hRoot, "BTN_BOTTOM_CONTINUE");
	}

	@Override
	protected final void onPress() {
		super.onPress();
		m_hEventService.send(EventFactory.c(Event.TYPE_BTN_CONTINUE, null, 0.0875f));
		Tracker.trackEvent("Game", "Click", "Save Image Continue");
	}
}
