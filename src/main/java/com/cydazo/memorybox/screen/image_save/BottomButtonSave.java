/*
 * Bottom-left button on the save-image screen that starts saving the level image. Pressing it does
 * not save directly: it sends a TYPE_WORK event carrying a Runnable, and whoever handles that
 * event runs it. The Runnable calls ImageSaver, whose listener turns the result into a
 * TYPE_SHOW_MESSAGE event.
 */
package com.cydazo.memorybox.screen.image_save;

import com.cydazo.memorybox.helper.ImageSaver;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonSave extends BottomButtonDoubleLeft {
	/**
	 * One message object is shared by every save; each callback refills it through set before
	 * sending, so a later result overwrites the earlier contents.
	 */
	private final ShowMessageData m_hMessageData = new ShowMessageData();
	private final Runnable m_hOnSaveRunner;

	public BottomButtonSave(final RootActor hRoot) {
		super(hRoot, "BTN_BOTTOM_SAVE");

		m_hOnSaveRunner = new Runnable() {
			@Override
			public void run() {
				ImageSaver.run(new ImageSaver.ImageSaveListener() {
					@Override
					public void onSuccess(final String sSuccessMsg) {
						// Success and error send the same event type 104, differing in the values
						// set: TYPE_SUCCESS/TYPE_VIEW_IMAGE on success, TYPE_ERROR/TYPE_SAVE_IMAGE on error.
						m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_MESSAGE, m_hMessageData.set(ShowMessageData.TYPE_SUCCESS, sSuccessMsg, Gamestate.TYPE_VIEW_IMAGE), 0f));
					}

					@Override
					public void onError(final String sErrorMsg) {
						m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_MESSAGE, m_hMessageData.set(ShowMessageData.TYPE_ERROR, sErrorMsg, Gamestate.TYPE_SAVE_IMAGE), 0f));
					}
				});
			}
		};
	}

	@Override
	protected final void onPress() {
		super.onPress();
		// Sends the prepared Runnable instead of a new one, so repeated presses reuse the same
		// callbacks and message object.
		m_hEventService.send(EventFactory.c(Event.TYPE_WORK, m_hOnSaveRunner, 0.0875f));
		Tracker.trackEvent("Game", "Click", "Save Image Save");
	}
}
