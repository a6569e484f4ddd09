/*
 * Defines what every event carries: an integer type code, an optional data object, and a delay in
 * seconds, plus an onUpdate hook that advances that delay. The constants are the type codes,
 * grouped into numeric ranges: general flow, screen results, in-game events, card and button
 * presses, page changes, menu choices and game requests. Listeners are registered per type code,
 * and a TYPE_WORK event may carry a Runnable as its data.
 */
package com.cydazo.memorybox.service.impl.event;

public interface Event
{
	/**
	 * EventImpl.reset sets a released event to this code, so a pooled event reads as having no
	 * type until it is reused.
	 */
	int TYPE_INVALID				= -1;
	int TYPE_QUIT					= 100;
	int TYPE_BACK					= 101;
	int TYPE_SPECIFIC_STATE			= 103;
	int TYPE_SHOW_MESSAGE			= 104;
	int TYPE_HIGHSCORE_STORED  		= 105;
	int TYPE_WORK					= 106;
	int TYPE_LOADED					= 120;
	
	int TYPE_NEW_GAME				= 150;
	int TYPE_GAME_READY				= 151;
	int TYPE_SAVE_IMAGE				= 152;
	int TYPE_VIEW_IMAGE				= 153;
	int TYPE_HIGHSCORE				= 154;
	int TYPE_GAME_OVER				= 155;
	int TYPE_FINISHED_CHALLENGE		= 156;
	int TYPE_HOTSEAT_WON			= 157;
	int TYPE_HOTSEAT_TIED			= 158;
	int TYPE_CHALLENGE_SUBMIT_SUCCESS  	= 159;
	
	int TYPE_GAME_STARTED 			= 301;
	int TYPE_GAME_PAUSED 			= 302;
	int TYPE_GAME_RESUMED 			= 303;
	int TYPE_GAME_UNCOVER_CARD 		= 304;
	int TYPE_GAME_COVER_CARD 		= 305;
	int TYPE_GAME_PAIR_FOUND		= 306;
	int TYPE_GAME_PAIR_MISSED		= 307;
	int TYPE_GAME_TIME 				= 320;
  	int TYPE_GAME_PLAYER_CHANGED	= 321;
  	int TYPE_GAME_PLAYER_SCORE_CHANGED	= 322;
  	int TYPE_GAME_ABORTED			= 340;
  	int TYPE_GAME_FINISHED			= 341;
  	
	int TYPE_CARD_PRESSED			= 500;
	
	int TYPE_BTN_SAVE				= 600;
	int TYPE_BTN_VIEW				= 601;
	int TYPE_BTN_YES				= 602;
	int TYPE_BTN_NO					= 603;
	int TYPE_BTN_ABORT				= 604;
	int TYPE_BTN_QUIT 				= 605;
	int TYPE_BTN_CONTINUE			= 606;
	int TYPE_BTN_SUBMIT				= 607;
	int TYPE_BTN_ARROW_LEFT			= 608;
	int TYPE_BTN_ARROW_RIGHT		= 609;
  	
	int TYPE_PAGE_CHANGED			= 700;
	
	/**
	 * These 200-range menu codes come after the 700 code in the file but fill their own range;
	 * each value must stay distinct, because listeners are keyed by the code alone.
	 */
	int TYPE_MENU_PLAY				= 200;
	int TYPE_SHOW_HIGHSCORE			= 201;
	int TYPE_SHOW_OPTIONS			= 202;
	int TYPE_MENU_MORE_GAMES		= 203;
	int TYPE_SHOW_CHALLENGE			= 204;
	int TYPE_MENU_TRANSFORM			= 205;
	int TYPE_MENU_BACK				= 206;
	int TYPE_CHOOSE_LEVEL			= 207;
	
	
	/**
	 * Request codes fill the 400 range, separate from the 3xx codes that report what the game did.
	 */
	int REQUEST_START_GAME		= 401;
	int REQUEST_PAUSE_GAME		= 402;
	int REQUEST_RESUME_GAME		= 403;
	int REQUEST_ABORT_GAME		= 404;
	
	/**
	 * EventImpl counts its delay down here by the frame time; EventScoreChanged does nothing.
	 */
	void onUpdate();
	
	int getType();

	Object getData();
	
	/**
	 * Remaining delay in seconds; zero means no delay is left.
	 */
	float getDelay();
}
