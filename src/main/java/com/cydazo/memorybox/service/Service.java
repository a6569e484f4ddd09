package com.cydazo.memorybox.service;

/**
 * This interface represents a specific service used on top
 * of the framework.
 */
public abstract interface Service
{

    /** type id: undefined. */
    int TYPE_MIN = -1;

    /** type id: {@link StageService}. */
    int TYPE_STAGE = 0;

    /** type id: {@link AndroidService}. */
    int TYPE_ANDROID = 1;

    /** type id: {@link LogService}. */
    int TYPE_LOG = 2;

    /** type id: {@link InputService}. */
    int TYPE_INPUT = 3;

    /** type id: {@link CfgService}. */
    int TYPE_CFG = 4;

    /** type id: {@link TimeMeasureService}. */
    int TYPE_TIME_MEASURE = 5;

    /** type id: {@link FpsService}. */
    int TYPE_FPS = 6;

    /** type id: {@link NameService}. */
    int TYPE_NAME = 7;

    /** type id: {@link TimerService}. */
    int TYPE_TIMER = 8;

    /** type id: {@link EventService}. */
    int TYPE_EVENT = 9;

    /** type id: {@link GamestateService}. */
    int TYPE_GAMESTATE = 10;

    /** type id: {@link ScoreloopService}. */
    int TYPE_SCORELOOP = 11;

    /** type id: {@link AdvertisingService}. */
    int TYPE_ADVERTISING = 12;

    /** type id: {@link AddonService}. */
    int TYPE_ADDON = 13;

    /** type id: texture service. */
    int TYPE_TEXTURE = 14;

    /** type id: {@link LevelService}. */
    int TYPE_LEVEL = 15;

    /** type id: {@link GameService}. */
    int TYPE_GAME = 16;

    /** type id: {@link SavegameService}. */
    int TYPE_SAVEGAME = 17;

    /** type id: {@link SoundService}. */
    int TYPE_SOUND = 18;

    /** type id: {@link VibratorService}. */
    int TYPE_VIBRATOR = 19;

    /** type id: Max ID. */
    int TYPE_MAX = 20;

    /**
     * Execute a new cycle for the service.
     */
    void onUpdate();

    /**
     * Allows the service to free any kind of (operating-system specific)
     * resources.
     */
    void onPause();

    /**
     * Allows the service to re-acquire resources.
     */
    void onResume();

    /**
     * @return Type id of the service.
     */
    int getType();

    /**
     * Executed by the {@link ServiceLocator} on registering whenever a service
     * was registered.
     */
    void onRegistered();

    /**
     * Executed by the {@link ServiceLocator} on unregistering whenever a
     * service was removed.
     */
    void onUnregistered();

}// end of interface
