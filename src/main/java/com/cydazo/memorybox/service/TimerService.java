/*
 * Declares lookup, creation and removal of named Timers, plus a default one.
 */
package com.cydazo.memorybox.service;

public interface TimerService extends Service {
    Timer getDefault();
    Timer get(String sName);
    Timer create(String sName);
    void destroy(String sName);
}
