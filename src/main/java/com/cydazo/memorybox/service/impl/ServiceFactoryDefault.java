package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceFactory;

/**
 * Maps each service type id to a new implementation. Shown ids match the classes' getType(): 0 is
 * StageServiceImpl, 11 is ScoreloopServiceImpl and 18 is SoundServiceImpl.
 */
public final class ServiceFactoryDefault extends ServiceFactory
{
	@Override
	public Service create(int iType) {
		BaseService hService;
		switch (iType) {
		case 0: 	hService = new StageServiceImpl(); break;
		case 1: 	hService = new AndroidServiceImpl(); break;
		case 2: 	hService = new LogServiceImpl(); break;
		case 3: 	hService = new InputServiceImpl(); break;
		case 4: 	hService = new CfgServiceImpl(); break;
		case 5: 	hService = new TimeMeasureServiceImpl(); break;
		case 6: 	hService = new FpsServiceImpl(); break;
		case 7: 	hService = new NameServiceImpl(); break;
		case 8: 	hService = new TimerServiceImpl(); break;
		case 9: 	hService = new EventServiceImpl(); break;
		case 10: 	hService = new GamestateServiceImpl(); break;
		case 11: 	hService = new ScoreloopServiceImpl(); break;
		case 12: 	hService = new AdvertisingServiceImpl(); break;
		case 13: 	hService = new AddonServiceImpl(); break;
		case 14: 	hService = new TextureServiceImpl(); break;		
		case 15: 	hService = new LevelServiceImpl(); break;
		case 16: 	hService = new GameServiceImpl(); break;
		case 17:	hService = new SavegameServiceImpl(); break;
		case 18:	hService = new SoundServiceImpl(); break;
		case 19:	hService = new VibratorServiceImpl(); break;
		// Ids outside 0 to 19 throw here instead of returning null.
		default:
			throw new RuntimeException("Unknown service type");		
		}
		return hService;
	}
}
