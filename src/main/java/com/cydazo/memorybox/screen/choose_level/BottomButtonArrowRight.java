/*
 * Right-hand bottom button of the choose-level screen; a press runs the base press handling and
 * then sends a right-arrow event, with no tracker call unlike the challenge buttons.
 */
package com.cydazo.memorybox.screen.choose_level;

import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * The implementation of the right-facing arrow at the bottom of the screen.
 * 
 */
public final class BottomButtonArrowRight extends BottomButtonDoubleRight {
    
    
    public BottomButtonArrowRight(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_ARROW_RIGHT");
    }
    
    
    @Override
    protected void onPress() {
        super.onPress();
        // The same 0.0875f value is passed by every bottom button here.
        m_hEventService.send(EventFactory.c(Event.TYPE_BTN_ARROW_RIGHT, null, 0.0875f));
    }
    
}
