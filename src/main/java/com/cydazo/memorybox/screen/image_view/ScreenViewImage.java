/*
 * Screen for the image view state. It builds the level image and the continue and view bottom
 * buttons once, adds them to its root actor, and ties a continue listener to its own onEnter and
 * onExit.
 */
package com.cydazo.memorybox.screen.image_view;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenViewImage extends GameScreen{
    
// DATA
    // listeners
    private final EventService.EventListener m_hOnContinue = new EventService.EventListener() {
        @Override
        public void onEvent(Event hEvent) {
            
        }
    };
    
    private final BottomButton m_hButtonContinue;
    private final BottomButton m_hButtonView;
    private final LevelImage m_hLevelImage;
    
// CONSTRUCT    
    public ScreenViewImage(Gamestate hState) {
        super(hState);
        
        // All three actors are built against this screen's root actor. The level image is added to
        // it before the two buttons.
        m_hButtonContinue = new BottomButtonContinue(m_hRootActor);
        m_hButtonView = new BottomButtonView(m_hRootActor);
        m_hLevelImage = new LevelImage(m_hRootActor);
        
        m_hRootActor.add(m_hLevelImage);
        m_hRootActor.add(m_hButtonContinue);
        m_hRootActor.add(m_hButtonView);        
    }
    
// ON ENTER
    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        // The same m_hOnContinue instance is removed in onExit, so it hears TYPE_BTN_CONTINUE
        // events only between entry and exit of this screen.
        m_hEventService.addListener(Event.TYPE_BTN_CONTINUE, m_hOnContinue);
    }

// ON EXIT
    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        
        m_hEventService.removeListener(Event.TYPE_BTN_CONTINUE, m_hOnContinue);
    }    
}
