/*
 * Declares timing by handle: start returns an int id that stop or abort takes.
 */
package com.cydazo.memorybox.service;

public interface TimeMeasureService extends Service {
    int start();
    long stop(int iId);
    void stop(int iId, String sMessage);
    void abort(int iId);
}
