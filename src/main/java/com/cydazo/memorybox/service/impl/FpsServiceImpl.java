/*
 * Logs the frame rate reported by libGDX whenever a private Timer has accumulated more than
 * OUTPUT_INTERVAL of delta time. The timer is created on registration and destroyed on
 * unregistration.
 */
package com.cydazo.memorybox.service.impl;

import com.badlogic.gdx.Gdx;
import com.cydazo.memorybox.service.FpsService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.Timer;
import com.cydazo.memorybox.service.TimerService;

final class FpsServiceImpl extends BaseService implements FpsService {

    private static final String TIMER_NAME = "_FPS_TIMER";
    /**
     * Compared with summed Timer deltas, so it is in whatever unit getDeltaTime returns.
     */
    private static final int OUTPUT_INTERVAL = 5;

    private final LogService log;
    private Timer m_hTimer;
    private final TimerService m_hTimerService;
    private float m_fElapsedTime;

    /**
     * Both services are fetched here, so the log and timer services must be available before this
     * one is constructed.
     */
    public FpsServiceImpl() {
        log = (LogService)ServiceLocator.getInstance().locate(Service.TYPE_LOG);
        m_hTimerService = (TimerService)ServiceLocator.l(Service.TYPE_TIMER);
    }

    @Override
    public void onRegistered() {
        super.onRegistered();

        m_hTimer = m_hTimerService.create(TIMER_NAME);
    }

    @Override
    public void onUnregistered() {
        super.onUnregistered();

        m_hTimerService.destroy(TIMER_NAME);
        m_hTimer = null;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        // Requires m_hTimer to be set, which holds only between onRegistered and onUnregistered.
        m_fElapsedTime += m_hTimer.getDeltaTime();

        // The test is strictly greater, and the excess is dropped on reset. For example, a total
        // of 5.02 logs and restarts at 0, not at 0.02.
        if (m_fElapsedTime > OUTPUT_INTERVAL) {
            log.v("FPS: " + get());
            m_fElapsedTime = 0f;
        }
    }

    public int getType() {
        return TYPE_FPS;
    }

    public int get() {
        return Gdx.graphics.getFramesPerSecond();
    }
}
