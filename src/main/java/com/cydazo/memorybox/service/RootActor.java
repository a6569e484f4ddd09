package com.cydazo.memorybox.service;

import com.cydazo.memorybox.service.impl.event.Event;

/**
 * It's the root actor used by the {@link GamestateService} to manage
 * {@link Gamestate}-specific actors. Never use this actor in other cases.
 */
public final class RootActor extends GameActor
{
    /**
     * Whether this actor is already active.
     */
    private boolean m_bActive = false;

    /**
     * Number of pending activities; once it reaches zero while the actor is
     * inactive, the actor is marked for removal.
     */
    private int m_iActivityCounter = 0;

    /**
     * Default constructor.
     */
    public RootActor()
    {
        super(null);
        // The root actor is its own root; the inherited reference is set to this instance.
        m_hRootActor = this;
    }

    @Override
    protected void onEnter(final Gamestate hPrev, final Gamestate hCurrent,
            final Event hEvent)
    {
        m_bActive = true;

        super.onEnter(hPrev, hCurrent, hEvent);
    }

    @Override
    protected void onExit(final Gamestate hNext, final Gamestate hCurrent,
            final Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);

        m_bActive = false;
        // Removal waits while activities are pending; decreaseActivity marks the actor once the
        // count returns to zero.
        if (m_iActivityCounter == 0)
        {
            markToRemove(true);
        }
    }

    /**
     * Increases the activity counter.
     */
    public void increaseActivity()
    {
        m_iActivityCounter++;
    }

    /**
     * Decreases the activity counter.
     */
    public void decreaseActivity()
    {
        m_iActivityCounter--;
        if (m_iActivityCounter < 0)
        {
            // The counter is left at -1 when this throws.
            throw new IllegalStateException("Activity counter got negative");
        }

        // Reaching zero while still active does not remove the actor; onExit handles that case.
        if ((m_iActivityCounter == 0) && (m_bActive == false))
        {
            markToRemove(true);
        }
    }

}// end of class
