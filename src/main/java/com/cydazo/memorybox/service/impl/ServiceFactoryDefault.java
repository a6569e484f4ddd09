/*
 * Builds a service implementation for a numeric type id through one switch and returns a fresh
 * instance on each call.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceFactory;

/**
 * Maps each service type id to a new implementation. Each case matches the class's getType().
 */
public final class ServiceFactoryDefault extends ServiceFactory
{
	@Override
	public Service create(int iType) {
		// Each case constructs a new object, so two calls with one id yield two separate services.
		// Implementations such as the sound and Scoreloop services look up other services in their
		// field initializers, so those lookups run during this call.
		BaseService hService;
		switch (iType) {
		case Service.TYPE_STAGE: 	hService = new StageServiceImpl(); break;
		case Service.TYPE_ANDROID: 	hService = new AndroidServiceImpl(); break;
		case Service.TYPE_LOG: 	hService = new LogServiceImpl(); break;
		case Service.TYPE_INPUT: 	hService = new InputServiceImpl(); break;
		case Service.TYPE_CFG: 	hService = new CfgServiceImpl(); break;
		case Service.TYPE_TIME_MEASURE: 	hService = new TimeMeasureServiceImpl(); break;
		case Service.TYPE_FPS: 	hService = new FpsServiceImpl(); break;
		case Service.TYPE_NAME: 	hService = new NameServiceImpl(); break;
		case Service.TYPE_TIMER: 	hService = new TimerServiceImpl(); break;
		case Service.TYPE_EVENT: 	hService = new EventServiceImpl(); break;
		case Service.TYPE_GAMESTATE: 	hService = new GamestateServiceImpl(); break;
		case Service.TYPE_SCORELOOP: 	hService = new ScoreloopServiceImpl(); break;
		case Service.TYPE_ADVERTISING: 	hService = new AdvertisingServiceImpl(); break;
		case Service.TYPE_ADDON: 	hService = new AddonServiceImpl(); break;
		case Service.TYPE_TEXTURE: 	hService = new TextureServiceImpl(); break;		
		case Service.TYPE_LEVEL: 	hService = new LevelServiceImpl(); break;
		case Service.TYPE_GAME: 	hService = new GameServiceImpl(); break;
		case Service.TYPE_SAVEGAME:	hService = new SavegameServiceImpl(); break;
		case Service.TYPE_SOUND:	hService = new SoundServiceImpl(); break;
		case Service.TYPE_VIBRATOR:	hService = new VibratorServiceImpl(); break;
		// Any id without a case, including one added to Service but not listed here, fails with a
		// RuntimeException instead of returning null.
		default:
			throw new RuntimeException("Unknown service type");		
		}
		return hService;
	}
}
