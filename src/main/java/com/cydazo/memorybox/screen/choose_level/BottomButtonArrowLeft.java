/*
 * Left-hand bottom button of the choose-level screen; a press runs the base press handling and
 * then sends a left-arrow event, with no tracker call unlike the challenge buttons.
 */
package com.cydazo.memorybox.screen.choose_level;

import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * The implementation of the left-facing arrow at the bottom of the screen.
 * 
 */
public final class BottomButtonArrowLeft extends BottomButtonDoubleLeft {
    
    
    public BottomButtonArrowLeft(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_ARROW_LEFT");
    }
    
    
    @Override
    protected void onPress() {
        super.onPress();
        // The same 0.0875f value is passed by every bottom button here.
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_ARROW_LEFT, null, 0.0875f));
    }
    
}
