/*
 * Declares a named timer advanced by update, reset, and scaled.
 */
package com.cydazo.memorybox.service;

public interface Timer {
    void update(float fLapse);
    void reset();
    void setScale(float fScale);

    float getDeltaTime();
    float getGlobalTime();
    String getName();
}
