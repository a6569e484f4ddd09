package com.cydazo.memorybox.service;

/**
 * This abstract factory class provides a method to create
 * services which will be managed by the {@link ServiceManager}.
 */
public abstract class ServiceFactory
{

    /**
     * Creates a {@link Service} component.
     * 
     * @param iType
     *            Type of the service.
     * @return New {@link Service} instance.
     */
    public abstract Service create(int iType);

}// end of class
