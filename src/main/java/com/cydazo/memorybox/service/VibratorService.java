/*
 * Declares a service whose only operation, vibrate, takes no arguments.
 */
package com.cydazo.memorybox.service;

public interface VibratorService extends Service {
    void vibrate();
}
