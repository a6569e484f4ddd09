/*
 * Options screen: adds the header, the Ok button, and the sound and vibration checkboxes to its
 * root actor, in that order.
 */
package com.cydazo.memorybox.screen.options;

import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenOptions extends GameScreen {

    public ScreenOptions(final Gamestate hState) {
        super(hState);

        m_hRootActor.add(new HeaderOptions(m_hRootActor));
        m_hRootActor.add(new BottomButtonOk(m_hRootActor));
        m_hRootActor.add(new CheckBoxSound(m_hRootActor));
        m_hRootActor.add(new CheckBoxVibration(m_hRootActor));
    }
}
