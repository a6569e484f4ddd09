/*
 * Builds the save-image screen for the given state: it creates the level image and the Continue
 * and Save buttons, then adds the image to the root actor first and the two buttons after it.
 */
package com.cydazo.memorybox.screen.image_save;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenSaveImage extends GameScreen {
	private final BottomButton m_hButtonContinue;
	private final BottomButton m_hButtonSave;
	private final LevelImage m_hLevelImage;

	public ScreenSaveImage(final Gamestate hState) {
		super(hState);
		m_hButtonContinue = new BottomButtonContinue(m_hRootActor);
		m_hButtonSave = new BottomButtonSave(m_hRootActor);
		m_hLevelImage = new LevelImage(m_hRootActor);

		m_hRootActor.add(m_hLevelImage);
		m_hRootActor.add(m_hButtonContinue);
		m_hRootActor.add(m_hButtonSave);
	}
}
