package com.cydazo.memorybox.service;

import android.content.Context;
import android.os.Handler;

import com.cydazo.memorybox.OnExitListener;
import com.cydazo.memorybox.helper.CustomAdview;
import com.cydazo.memorybox.state.StateInitial;

/**
 * This class is responsible for creating, initializing and
 * (in the end) deleting all {@link Service} components.
 */
public final class ServiceManager
{

    /**
     * Initializes or re-initializes the different {@link Service}s.
     * 
     * @param hMainContext
     *            Main context from the platform-specific main class. Needed by
     *            some operating system specific components.
     * @param hMainHandler
     *            Main handler from the platform-specific main class. Needed by
     *            some operating system specific components.
     * @param hAdView
     *            Adview instance used and displayed in the main class and
     *            managed by the Advertising component.
     * @param hServiceFactory
     *            Factory to use.
     * @param hExitListener
     *            Exit listener handed to the final state.
     * @param hTextureService Texture service to use.
     */
    public static void init(final Context hMainContext,
            final Handler hMainHandler, final CustomAdview hAdView,
            final ServiceFactory hServiceFactory,
            final OnExitListener hExitListener, final Service hTextureService)
    {
        // initialization
        final ServiceLocator hServiceLocator = ServiceLocator.getInstance();

        // game
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_GAME));

        // event
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_EVENT));

        // input
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_INPUT));

        // android
        final AndroidService hAndroidService =
            (AndroidService) hServiceFactory.create(Service.TYPE_ANDROID);
        // Context and handler are set before registering because register calls onRegistered right
        // away.
        hAndroidService.setContext(hMainContext);
        hAndroidService.setHandler(hMainHandler);
        hServiceLocator.register(hAndroidService);

        // textures
        hServiceLocator.register(hTextureService);

        // addons
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_ADDON));

        // log
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_LOG));

        // cfg
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_CFG));

        // sound
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_SOUND));

        // level
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_LEVEL));

        // timer
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_TIMER));

        // time_measure
        hServiceLocator.register(hServiceFactory
            .create(Service.TYPE_TIME_MEASURE));

        // fps
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_FPS));

        // names
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_NAME));

        // savegame
        hServiceLocator
            .register(hServiceFactory.create(Service.TYPE_SAVEGAME));

        // vibrator
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_VIBRATOR));

        // gamestates
        final GamestateService hGamestateService =
            (GamestateService) hServiceFactory.create(Service.TYPE_GAMESTATE);
        // GamestateService requires the initial state before registration; GamestateManager.init
        // later reads it back through getInitialState.
        hGamestateService.setInitialState(new StateInitial());
        // Calling init again replaces each registered service; register calls onUnregistered on
        // the old one first.
        hServiceLocator.register(hGamestateService);

        // scoreloop
        hServiceLocator
            .register(hServiceFactory.create(Service.TYPE_SCORELOOP));

        // stage
        hServiceLocator.register(hServiceFactory.create(Service.TYPE_STAGE));

        // advertising
        final AdvertisingService hAdvService =
            (AdvertisingService) hServiceFactory
                .create(Service.TYPE_ADVERTISING);
        // Set before registering for the same reason as the Android context.
        hAdvService.setAdview(hAdView);
        hServiceLocator.register(hAdvService);

        // Runs last: it locates the gamestate service, which throws unless registered, and builds
        // the states and screens once all services are registered.
        GamestateManager.init(hExitListener);
    }

    /**
     * Desposes sub-components.
     */
    public static void deinit()
    {
        // States are released before any service is removed; services then go roughly in reverse
        // of init order.
        GamestateManager.deinit();

        // deinitialization
        final ServiceLocator hServiceLocator = ServiceLocator.getInstance();
        // Types that were never registered are skipped, so deinit also runs through after a
        // partial init.
        hServiceLocator.unregister(Service.TYPE_ADVERTISING);
        hServiceLocator.unregister(Service.TYPE_STAGE);
        hServiceLocator.unregister(Service.TYPE_SCORELOOP);
        hServiceLocator.unregister(Service.TYPE_GAMESTATE);
        hServiceLocator.unregister(Service.TYPE_VIBRATOR);
        hServiceLocator.unregister(Service.TYPE_SAVEGAME);
        hServiceLocator.unregister(Service.TYPE_NAME);
        hServiceLocator.unregister(Service.TYPE_FPS);
        hServiceLocator.unregister(Service.TYPE_TIMER);
        hServiceLocator.unregister(Service.TYPE_TIME_MEASURE);
        hServiceLocator.unregister(Service.TYPE_LEVEL);
        hServiceLocator.unregister(Service.TYPE_SOUND);
        hServiceLocator.unregister(Service.TYPE_CFG);
        hServiceLocator.unregister(Service.TYPE_LOG);
        hServiceLocator.unregister(Service.TYPE_ADDON);
        // Removes the externally supplied texture service only if its getType reported
        // TYPE_TEXTURE.
        hServiceLocator.unregister(Service.TYPE_TEXTURE);
        hServiceLocator.unregister(Service.TYPE_ANDROID);
        hServiceLocator.unregister(Service.TYPE_INPUT);
        hServiceLocator.unregister(Service.TYPE_EVENT);
        hServiceLocator.unregister(Service.TYPE_GAME);
    }

}// end of class
