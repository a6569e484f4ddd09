/*
 * Main menu screen holding the logo and five buttons. On entering, it registers a listener for
 * menu-transform events and staggers the buttons in. On exiting, it removes that listener and
 * staggers them out. The last button appears only in the main substate, so the screen's state must
 * be a StateMenu for the substate casts to work.
 */
package com.cydazo.memorybox.screen.menu;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.state.StateMenu;

import java.util.ArrayList;

public final class ScreenMenu extends GameScreen
{
    /**
     * Index order matters: entries 0 to 3 switch appearance on each transform event, and the last
     * entry is shown only in the main substate.
     */
    private final ArrayList<MenuButton> m_arrMenuButtons = new ArrayList<MenuButton>();
    private final EventService.EventListener m_hOnTransform = new EventService.EventListener()
    {
        @Override public void onEvent(Event hEvent)
        {            
            for(int i = 0; i < 4; i++)
                m_arrMenuButtons.get(i).transform();

            // Keep in sync substate of menu button
            final int iSubstate = ((StateMenu)m_hState).getSubstate();
            // Only SUBSTATE_MAIN and SUBSTATE_PLAY are handled. Any other substate leaves the last
            // button as it is.
            switch(iSubstate)
            {
                case StateMenu.SUBSTATE_MAIN:
                    m_arrMenuButtons.get(m_arrMenuButtons.size() - 1).show(0.0f, true);
                break;

                case StateMenu.SUBSTATE_PLAY:
                    m_arrMenuButtons.get(m_arrMenuButtons.size() - 1).hide(0.0f);
                break;
            }

        }
    };
    private final MenuLogo m_hLogo;

    public ScreenMenu(Gamestate hState)
    {
        super(hState);

        m_hLogo = new MenuLogo(m_hRootActor);

        m_hRootActor.add(m_hLogo);
        m_hRootActor.setFindBestMatch(true);

        int i;
        // The loop builds all five buttons before adding any of them, and they go into the root
        // actor after the logo.
        for(i = 0; i < 5; i++)
            m_arrMenuButtons.add(new MenuButton(m_hRootActor, i));
        for(i = 0; i < 5; i++)
            m_hRootActor.add(m_arrMenuButtons.get(i));
    }

    @Override public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);

        // The listener lives only while this screen is active, and onExit removes it.
        m_hEventService.addListener(Event.TYPE_MENU_TRANSFORM, m_hOnTransform);        

        show();
    }

    @Override public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);

        m_hEventService.removeListener(Event.TYPE_MENU_TRANSFORM, m_hOnTransform);

        hide();
    }

    private void show()
    {
        // Delays step by 0.13, so buttons 0 to 3 start at 0.13, 0.26, 0.39 and 0.52, and the last
        // one at 5 × 0.13 = 0.65.
        for(int i = 0; i < 4; i++)
            m_arrMenuButtons.get(i).show((i + 1) * 0.13f, false);

        if(((StateMenu)m_hState).getSubstate() == StateMenu.SUBSTATE_MAIN)
            m_arrMenuButtons.get(m_arrMenuButtons.size() - 1).show(m_arrMenuButtons.size() * 0.13f, false);
    }

    private void hide()
    {
        float fDelaySum = 0.0f;
        // Only idle buttons advance the running delay. If button 1 is busy, buttons 0, 2, 3 and 4
        // get 0.05, 0.10, 0.15 and 0.20.
        for(int i = 0; i < 5; i++)
        {
            final MenuButton hButton = m_arrMenuButtons.get(i);
            if(!hButton.hasPendingActions())
            {
                fDelaySum += 0.05f;

                hButton.hide(fDelaySum);
            }
            else
            {
                // Button is still animating; hide it after a fixed delay
                hButton.hide(0.4f);
            }
        }
    }
}
