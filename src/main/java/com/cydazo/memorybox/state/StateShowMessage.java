/*
 * Show-message state that keeps the advertising service's ad visible while active, calling show on
 * entry and hide on exit.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateShowMessage
extends Gamestate
{
    /**
     * Taken from the service locator at construction and cast to AdvertisingService, so show and
     * hide reach the same service.
     */
    private final AdvertisingService m_hAdService =
            (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);  
    
    @Override
    public int getType()
    {
        return TYPE_SHOW_MESSAGE;
    }

    @Override
    public void onEnter(Gamestate hPrevious, Event hEvent)
    {
        super.onEnter(hPrevious, hEvent);
        // Only called after the base onEnter has finished.
        m_hAdService.show();
    }

    @Override
    public void onExit(Gamestate hNext, Event hEvent)
    {
        super.onExit(hNext, hEvent);
        m_hAdService.hide();
    }
}
