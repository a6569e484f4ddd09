/*
 * Hands out integer ids that mark a start time and reports the elapsed time when an id is stopped,
 * either logged with a caption or returned. Pending start times live in one map keyed by id until
 * stop or abort removes them. With Constants.ENABLE_TIME_MEASURE off, every method returns at
 * once, and ids and results are 0.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.TimeMeasureService;

import java.util.HashMap;

final class TimeMeasureServiceImpl extends BaseService implements TimeMeasureService {

    /**
     * Holds only ids that were started and not yet stopped or aborted; an id that is never stopped
     * stays here for the life of the service.
     */
    private final HashMap<Integer, Long> m_arrMeasurements = new HashMap<Integer, Long>();
    private int m_iCounter = 0;

    /**
     * Looked up once when the object is constructed rather than on each call.
     */
    private final LogService log = (LogService) ServiceLocator.getInstance().locate(Service.TYPE_LOG);

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getType() {
        return TYPE_TIME_MEASURE;
    }

    @Override
    public void onRegistered() {
        // Restarting the counter does not clear pending measurements, so a new id can overwrite an
        // older entry still in the map.
        m_iCounter = 0;
    }

    @Override
    public void onUnregistered() {
    }

    @Override
    public int start() {
        if (!Constants.ENABLE_TIME_MEASURE) {
            return 0;
        }

        m_arrMeasurements.put(m_iCounter, Global.getCurrentTime());
        int iId = m_iCounter;
        ++m_iCounter;
        return iId;
    }

    @Override
    public void stop(int iId, String sCaption) {
        if (!Constants.ENABLE_TIME_MEASURE) {
            return;
        }

        // assert found
        if (!m_arrMeasurements.containsKey(iId)) {
            log.e("Measurement identifiert not found: " + iId);
            return;
        }

        // remove both returns the start time and frees the id, so stopping the same id twice logs
        // the not-found error the second time.
        log.v("Time measure (" + sCaption + "): " + (Global.getCurrentTime() - m_arrMeasurements.remove(iId)));
    }

    @Override
    public long stop(int iId) {
        if (!Constants.ENABLE_TIME_MEASURE) {
            return 0;
        }

        // assert found
        if (!m_arrMeasurements.containsKey(iId)) {
            log.e("Measurement identifiert not found: " + iId);
            return 0;
        }

        return (Global.getCurrentTime() - m_arrMeasurements.remove(iId));
    }

    @Override
    public void abort(int iId) {
        if (!Constants.ENABLE_TIME_MEASURE) {
            return;
        }

        m_arrMeasurements.remove(iId);
    }
}
