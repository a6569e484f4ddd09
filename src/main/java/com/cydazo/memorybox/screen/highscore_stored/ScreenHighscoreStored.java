/*
 * Screen for the state shown after a highscore is stored. It puts the continue and view bottom
 * buttons and the message box on its root actor, and its enter and exit overrides only delegate to
 * GameScreen.
 */
package com.cydazo.memorybox.screen.highscore_stored;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenHighscoreStored extends GameScreen {
    public ScreenHighscoreStored(Gamestate hState) {
        super(hState);

        BottomButton btnContinue = new BottomButtonContinue(m_hRootActor);
        BottomButton btnView = new BottomButtonView(m_hRootActor);

        m_hRootActor.add(btnContinue);
        m_hRootActor.add(btnView);
        m_hRootActor.add(new MessageBox(m_hRootActor));
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
    }
}
