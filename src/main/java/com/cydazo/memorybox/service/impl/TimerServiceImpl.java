/*
 * Keeps a default timer plus a list of named timers, and onUpdate advances all of them each frame
 * by the graphics frame delta. Names identify timers: create returns the existing timer for a
 * known name, while get and destroy throw when no timer has that name.
 */
package com.cydazo.memorybox.service.impl;

import com.badlogic.gdx.Gdx;
import com.cydazo.memorybox.service.Timer;
import com.cydazo.memorybox.service.TimerService;

import java.util.ArrayList;

final class TimerServiceImpl extends BaseService implements TimerService {

    /**
     * Kept outside the list, so get, create and destroy never see it and onRegistered does not
     * clear it.
     */
    private final Timer m_hDefault = new TimerImpl("_DefaultTimer");
    private final ArrayList<Timer> m_arrTimers = new ArrayList<Timer>();

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getType() {
        return TYPE_TIMER;
    }

    @Override
    public void onRegistered() {
        m_arrTimers.clear();
    }

    @Override
    public void onUnregistered() {
    }

    @Override
    public void onUpdate() {
        int len = m_arrTimers.size();
        for (int i = 0; i < len; i++) {
            m_arrTimers.get(i).update(Gdx.graphics.getDeltaTime());
        }
        // Every timer receives the same raw delta and applies its own scale to it.
        m_hDefault.update(Gdx.graphics.getDeltaTime());
    }

    @Override
    public Timer getDefault() {
        return m_hDefault;
    }

    @Override
    public Timer get(String sName) {
        int len = m_arrTimers.size();
        for (int i = 0; i < len; i++) {
            if (m_arrTimers.get(i).getName().equals(sName)) {
                return m_arrTimers.get(i);
            }
        }

        throw new RuntimeException("No matching timer found");
    }

    @Override
    public Timer create(String sName) {
        int len = m_arrTimers.size();
        for (int i = 0; i < len; i++) {
            // A duplicate name returns the existing timer unchanged instead of adding a second
            // one.
            if (m_arrTimers.get(i).getName().equals(sName)) {
                return m_arrTimers.get(i);
            }
        }

        Timer hNewTimer = new TimerImpl(sName);
        m_arrTimers.add(hNewTimer);
        return hNewTimer;
    }

    @Override
    public void destroy(String sName) {
        int len = m_arrTimers.size();
        for (int i = 0; i < len; i++) {
            if (m_arrTimers.get(i).getName().equals(sName)) {
                // Returning right after the removal keeps the loop from reading past the shortened
                // list.
                m_arrTimers.remove(i);
                return;
            }
        }

        throw new RuntimeException("No matching timer found");
    }
}
