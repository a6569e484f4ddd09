/*
 * Bottom-right button of the image view. A press runs the base press handling, sends a
 * TYPE_BTN_CONTINUE event with no payload, and records a click with the tracker.
 */
package com.cydazo.memorybox.screen.image_view;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonContinue extends BottomButtonDoubleRight{    

// CONSTRUCT    
    public BottomButtonContinue(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_CONTINUE");
    }
    
// BUTTON
    @Override
    protected void onPress() {
        super.onPress();        
        // ScreenViewImage listens for this event type only while its state is active.
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_CONTINUE, null, 0.0875f));
        
        Tracker.trackEvent("Game", "Click", "View Image Continue");
    }
}
