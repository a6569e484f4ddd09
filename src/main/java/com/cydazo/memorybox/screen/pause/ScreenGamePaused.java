/*
 * Pause screen: adds the abort, resume and options buttons to its root actor, then the paused
 * picture, so the picture is the last child added.
 */
package com.cydazo.memorybox.screen.pause;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenGamePaused extends GameScreen {
    public ScreenGamePaused(final Gamestate hState) {
        super(hState);
        BottomButton btnAbort = new BottomButtonAbort(m_hRootActor);
        BottomButton btnResume = new BottomButtonResume(m_hRootActor);
        BottomButton btnOptions = new BottomButtonOptions(m_hRootActor);

        m_hRootActor.add(btnAbort);
        m_hRootActor.add(btnResume);
        m_hRootActor.add(btnOptions);

        m_hRootActor.add(new AlienPaused(m_hRootActor));
    }
}
