/*
 * Message screen: adds the Ok button and then the message box to its root actor. Both read their
 * ShowMessageData from the TYPE_SHOW_MESSAGE event that enters the screen. The onEnter and onExit
 * overrides only pass through to the base class.
 */
package com.cydazo.memorybox.screen.show_message;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenShowMessage extends GameScreen {
    public ScreenShowMessage(final Gamestate hState) {
        super(hState);
        BottomButton btnOk = new BottomButtonOk(m_hRootActor);
        m_hRootActor.add(btnOk);
        m_hRootActor.add(new MessageBox(m_hRootActor));
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
    }
}
