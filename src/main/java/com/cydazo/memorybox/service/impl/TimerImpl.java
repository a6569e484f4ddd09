/*
 * A named clock that scales each frame's time and adds the scaled values to a running total.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.Timer;

final class TimerImpl implements Timer {

    private final String m_sName;
    private float m_fScaleFactor;
    private float m_fDeltaTime;
    private float m_fGlobalTime;

    // /////////////////////////////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////////////////////////////

    public TimerImpl(String sName) {
        m_sName = sName;
        reset();
    }

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public String getName() {
        return m_sName;
    }

    @Override
    public void update(float fTime) {
        // Scaled delta, for example 0.016 at scale 0.5 gives 0.008; at scale 0 the timer stands
        // still while update keeps being called.
        m_fDeltaTime = fTime * m_fScaleFactor;
        m_fGlobalTime += m_fDeltaTime;
    }

    @Override
    public float getDeltaTime() {
        return m_fDeltaTime;
    }

    @Override
    public float getGlobalTime() {
        return m_fGlobalTime;
    }

    @Override
    public void setScale(float fScale) {
        m_fScaleFactor = fScale;
    }

    @Override
    public void reset() {
        // Reset also restores the scale to 1, undoing any earlier setScale.
        m_fScaleFactor = 1;
        m_fGlobalTime = 0;
        m_fDeltaTime = 0;
    }
}
