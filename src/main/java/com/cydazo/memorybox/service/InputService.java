package com.cydazo.memorybox.service;

import com.badlogic.gdx.InputProcessor;

/**
 * Defines a handler for a wrapper object that handles and forwards received
 * inputs.
 */
public interface InputService extends Service
{

    /**
     * Adds an {@link InputProcessor} interested in receiving intended inputs.
     * 
     * @param hInputProcessor
     *            {@link InputProcessor} to add.
     */
    void addListener(InputProcessor hInputProcessor);

    /**
     * Removes an {@link InputProcessor} interested in receiving intended
     * inputs.
     * 
     * @param hInputProcessor
     *            {@link InputProcessor} to remove.
     */
    void removeListener(InputProcessor hInputProcessor);

    /**
     * Blocks all further inputs.
     */
    void lockInput();

    /**
     * Allows the handler to allow all further inputs.
     */
    void unlockInput();

}// end of interface
