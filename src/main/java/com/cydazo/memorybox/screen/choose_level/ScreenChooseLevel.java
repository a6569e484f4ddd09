/*
 * Builds the choose-level screen by creating the two arrow buttons, the header and the level list
 * on the screen's root actor and adding them to it. The buttons are created first because the list
 * takes them in its constructor and enables or disables them when the page changes.
 */
package com.cydazo.memorybox.screen.choose_level;

import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenChooseLevel
    extends GameScreen {

    public ScreenChooseLevel(final Gamestate hState) {
        super(hState);

        final BottomButtonArrowRight btnRight = new BottomButtonArrowRight(m_hRootActor);
        final BottomButtonArrowLeft btnLeft = new BottomButtonArrowLeft(m_hRootActor);
        final HeaderChooseLevel hHeader = new HeaderChooseLevel(m_hRootActor);
        final LevelList hLevelList = new LevelList(btnLeft, btnRight, m_hRootActor);

        m_hRootActor.add(btnRight);
        m_hRootActor.add(btnLeft);
        m_hRootActor.add(hHeader);
        m_hRootActor.add(hLevelList);
    }
}
