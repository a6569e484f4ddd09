package com.cydazo.memorybox.service;

/**
 * This Service Locator allows {@link Service}s to be used by
 * anybody. The main advantage is beside the use of the appropriate pattern
 * to make the resources available to the appropriate objects.
 * This process is controlled by the {@link ServiceManager}.
 */
public final class ServiceLocator
{

    /** Single ServiceLocator instance. */
    private static ServiceLocator m_hInstance;

    /** A simple array to hold the references to the registered components. */
    private final Service[] m_arrRegisteredServices =
        new Service[Service.TYPE_MAX];

    /**
     * Locates a {@link Service}.
     * 
     * @param iType
     *            Type of the service.
     * @return Instance of the service.
     */
    public static Service l(final int iType)
    {
        return getInstance().locate(iType);
    }

    /**
     * @return The Singleton instance.
     */
    public static ServiceLocator getInstance()
    {
        // Created lazily on the first call, with no locking.
        if (m_hInstance == null)
        {
            m_hInstance = new ServiceLocator();
        }

        return m_hInstance;
    }

    /**
     * Registers a new {@link Service}.
     * 
     * @param hService
     *            Service to add.
     */
    public void register(final Service hService)
    {
        // Besides being non-null, the service's getType must return 0 to 19; other values fail
        // with ArrayIndexOutOfBoundsException in unregister.
        if (hService == null)
        {
            throw new IllegalArgumentException("Invalid service argument");
        }

        // unregister old service
        unregister(hService.getType());

        // register new service
        m_arrRegisteredServices[hService.getType()] = hService;

        // Runs after the new service is stored and after any previous service of the same type got
        // onUnregistered, so registering again swaps services in place.
        hService.onRegistered();
    }

    /**
     * Removes a {@link Service}.
     * 
     * @param iType
     *            Type of the service.
     */
    public void unregister(final int iType)
    {
        // Unregistering an empty slot is a no-op; onUnregistered runs while the service is still
        // locatable.
        final Service hOldService = m_arrRegisteredServices[iType];
        if (hOldService != null)
        {
            hOldService.onUnregistered();
            m_arrRegisteredServices[iType] = null;
        }
    }

    /**
     * Locates a {@link Service}.
     * 
     * @param iType
     *            Type of the service.
     * @return ServiceInstance.
     */
    public Service locate(final int iType)
    {
        // Valid ids run from 0 to 19: TYPE_MIN (-1) and TYPE_MAX (20) are both excluded.
        if ((iType <= Service.TYPE_MIN) || (iType >= Service.TYPE_MAX))
        {
            throw new IllegalArgumentException("Invalid service type");
        }

        // Never returns null; callers get an exception for a service that is not registered yet.
        if (m_arrRegisteredServices[iType] == null)
        {
            throw new IllegalStateException("Service not (yet) available: "
                + iType);
        }

        return m_arrRegisteredServices[iType];
    }

    /**
     * Type-dependent update.
     */
    public void onUpdate()
    {
        // Services are visited in type-id order, not registration order: stage (0) is updated
        // before gamestate (10).
        for (int i = 0; i < m_arrRegisteredServices.length; ++i)
        {
            if (m_arrRegisteredServices[i] != null)
            {
                m_arrRegisteredServices[i].onUpdate();
            }
        }
    }

    /**
     * Type-dependent pausing.
     */
    public void onPause()
    {
        for (int i = 0; i < m_arrRegisteredServices.length; ++i)
        {
            if (m_arrRegisteredServices[i] != null)
            {
                m_arrRegisteredServices[i].onPause();
            }
        }
    }

    /**
     * Type-dependent resuming.
     */
    public void onResume()
    {
        for (int i = 0; i < m_arrRegisteredServices.length; ++i)
        {
            if (m_arrRegisteredServices[i] != null)
            {
                m_arrRegisteredServices[i].onResume();
            }
        }
    }

}// end of class
