/*
 * Menu state that tracks whether the menu is on its main page or its play page, and moves between
 * them on back and play events. The two listeners are registered in onEnter and removed in onExit,
 * so they only react while this state is active. Each accepted move changes m_iCurrentSubstate and
 * then sends a TYPE_MENU_TRANSFORM event. Other code can read the current page through
 * getSubstate.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class StateMenu
extends Gamestate
{
    /**
     * Valid substates are MAIN (0) and PLAY (1), which lie strictly between MIN (-1) and MAX (2).
     */
    final public static int SUBSTATE_MIN = -1;
    final public static int SUBSTATE_INVALID = -1;
    final public static int SUBSTATE_MAIN = 0;
    final public static int SUBSTATE_PLAY = 1;
    final public static int SUBSTATE_MAX = 2;
 
    @Override
    public int getType() { 
        return TYPE_MENU;
    }
    
    /**
     * Starts on the main page. onEnter does not reset it, so a menu that is entered again keeps
     * the page it had on exit.
     */
    private int m_iCurrentSubstate = SUBSTATE_MAIN;

    /// Listeners -----------------------------------------------------------------------------
    
    private final EventService.EventListener m_hOnBack = new EventService.EventListener()
    {
        @Override
        public void onEvent(Event hEvent)
        {
            // Back does nothing on the main page, returns from play to main, and throws on any
            // other value.
            switch (m_iCurrentSubstate)
            {
            case SUBSTATE_MAIN:
                break;
            
            case SUBSTATE_PLAY:
                // The substate is changed before the transform event is sent, so anything calling
                // getSubstate in response sees the main page.
                m_iCurrentSubstate = SUBSTATE_MAIN;
                m_hEventService.send(EventFactory.c(Event.TYPE_MENU_TRANSFORM));
                break;
                
            default:
                throw new RuntimeException("Invalid event");
            }
        }
    };
    
    private final EventService.EventListener m_hOnPlay = new EventService.EventListener()
    {
        @Override
        public void onEvent(Event hEvent)
        {
            // Play is accepted only from the main page; a play event while already on the play
            // page throws.
            switch (m_iCurrentSubstate)
            {
            case SUBSTATE_MAIN:  
                m_iCurrentSubstate = SUBSTATE_PLAY;                
                m_hEventService.send(EventFactory.c(Event.TYPE_MENU_TRANSFORM));
                break;
            
            default:
                throw new RuntimeException("Invalid event");
            }
        }
    };
    
    /// Gamestate -----------------------------------------------------------------------------
    
    @Override
    public void onEnter(Gamestate hPrevious, Event hEvent)
    {
        super.onEnter(hPrevious, hEvent);
        
        // The base enter logic runs first, then both listeners are registered on the event
        // service.
        m_hEventService.addListener(Event.TYPE_MENU_BACK, m_hOnBack);
        m_hEventService.addListener(Event.TYPE_MENU_PLAY, m_hOnPlay);
    }

    @Override
    public void onExit(Gamestate hNext, Event hEvent)
    {
        super.onExit(hNext, hEvent);

        // Removes the same listener instances that onEnter added, so back and play events are
        // ignored once the menu is left.
        m_hEventService.removeListener(Event.TYPE_MENU_BACK, m_hOnBack);
        m_hEventService.removeListener(Event.TYPE_MENU_PLAY, m_hOnPlay);
    }

    @Override
    public void onUpdate()
    {
        // Only delegates to the base update.
        super.onUpdate();
    }
    
    public int getSubstate()
    {
        return m_iCurrentSubstate;
    }
}
