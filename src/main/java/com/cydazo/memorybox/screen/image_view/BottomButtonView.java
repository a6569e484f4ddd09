/*
 * Bottom-left button of the image view, which starts an image scan when pressed. The press sends a
 * TYPE_WORK event whose payload is the stored Runnable. When that Runnable runs, ImageScanner
 * reports back through a listener, which sends a TYPE_VIEW_IMAGE event on success or a
 * TYPE_SHOW_MESSAGE event carrying the error on failure.
 */
package com.cydazo.memorybox.screen.image_view;

import com.cydazo.memorybox.helper.ImageScanner;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonView extends BottomButtonDoubleLeft{

// DATA    
    private final ShowMessageData m_hMessageData = new ShowMessageData();
    private final Runnable m_hOnViewRunner = new Runnable(){

        @Override
        public void run() {
            ImageScanner.run(new ImageScanner.ImageScanListener(){

                @Override
                public void onSuccess() {
                    m_hEventService.send(EventFactory.c(Event.TYPE_VIEW_IMAGE, null, 0f));
                }

                @Override
                public void onError(String sErrorMsg) {
                    // One ShowMessageData instance is reused for every failure. Each error
                    // overwrites its type, text and return state TYPE_VIEW_IMAGE before the event
                    // is sent.
                    m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_MESSAGE, m_hMessageData.set(ShowMessageData.TYPE_ERROR, sErrorMsg, Gamestate.TYPE_VIEW_IMAGE), 0f));
                }
            });
        }        
    };
    
// CONSTRUCT   
    public BottomButtonView(RootActor hRoot) {
        super(hRoot, "BTN_BOTTOM_VIEW");
    }

// ACTION PRESS 
    @Override
    protected void onPress() {
        super.onPress();
    
        m_hEventService.send(EventFactory.c(Event.TYPE_WORK, m_hOnViewRunner, 0.0875f));
        Tracker.trackEvent("Game", "Click", "View Image View");
    }
}
