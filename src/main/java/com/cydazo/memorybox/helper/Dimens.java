/*
 * Holds fixed integer width and height constants for screens, buttons, headers, overlays,
 * character images and menu parts. The class has no methods or state, and each element's width and
 * height sit side by side.
 */
package com.cydazo.memorybox.helper;

/**
 * Declare button, display etc. dimensions here.
 */
@SuppressWarnings("javadoc")
public final class Dimens {
	
	/**
	 * Minimum and maximum screen widths are both 480, so the width is fixed while the height may
	 * range from 720 to 854.
	 */
	public static final int MIN_SCREEN_WIDTH = 480;
	public static final int MIN_SCREEN_HEIGHT = 720;
	public static final int MAX_SCREEN_WIDTH = 480;
	public static final int MAX_SCREEN_HEIGHT = 854;
	
	public static final int DEFAULT_BUTTON_HEIGHT = 72;
	/**
	 * Each overlay image has its own size, and their heights stay between 66 and 74, close to
	 * DEFAULT_BUTTON_HEIGHT of 72.
	 */
	public static final int OVERLAY_READY_WIDTH = 276, OVERLAY_READY_HEIGHT = 72;
	public static final int OVERLAY_GO_WIDTH = 158, OVERLAY_GO_HEIGHT = 74;
	public static final int OVERLAY_SET_WIDTH = 161, OVERLAY_SET_HEIGHT = 72;
	public static final int OVERLAY_HURRY_WIDTH = 300, OVERLAY_HURRY_HEIGHT = 73;
	public static final int OVERLAY_PLUS_ONE_WIDTH = 79, OVERLAY_PLUS_ONE_HEIGHT = 66;
	/**
	 * The three bottom buttons together are 145 + 166 + 142 = 453 wide, which fits within the 480
	 * footer width.
	 */
	public static final int BTN_BOTTOM_LEFT_WIDTH = 145, BTN_BOTTOM_LEFT_HEIGHT = 70;
	public static final int BTN_BOTTOM_MIDDLE_WIDTH = 166, BTN_BOTTOM_MIDDLE_HEIGHT = 68;
	public static final int BTN_BOTTOM_RIGHT_WIDTH = 142, BTN_BOTTOM_RIGHT_HEIGHT = 69;
	public static final int BTN_TOP_PAUSE_WIDTH = 106, BTN_TOP_PAUSE_HEIGHT = 42;
	/**
	 * Shares its 42 height with the pause, score and time header elements and the pause buttons.
	 */
	public static final int GAME_HEADER_HEIGHT = 42;
	public static final int GAME_FOOTER_WIDTH = 480;
	public static final int HEADER_PAUSE_WIDTH = 124, HEADER_PAUSE_HEIGHT = 42;
	public static final int BUTTON_PAUSE_WIDTH = 240, BUTTON_PAUSE_HEIGHT = 42;
	public static final int ALIEN_NORMAL_WIDTH = 334, ALIEN_NORMAL_HEIGHT = 315;
	public static final int ALIEN_PAUSED_WIDTH = 380, ALIEN_PAUSED_HEIGHT = 480;
	public static final int ALIEN_SAD_WIDTH = 380, ALIEN_SAD_HEIGHT = 330;
	public static final int ALIEN_JUMP_WIDTH = 420, ALIEN_JUMP_HEIGHT = 282;
	public static final int ALIEN_HAPPY_WIDTH = 360, ALIEN_HAPPY_HEIGHT = 358;
	public static final int HEADER_SCORE_WIDTH = 324, HEADER_SCORE_HEIGHT = 42;
	public static final int HEADER_TIME_WIDTH = 324, HEADER_TIME_HEIGHT = 42;
	public static final int CARD_GLOW_WIDTH = 131, CARD_GLOW_HEIGHT = 131;
	public static final int LEVEL_IMAGE_WIDTH = 440, LEVEL_IMAGE_HEIGHT = 440;
	/**
	 * The border is 15 larger than the 440 level image on each axis.
	 */
	public static final int IMAGE_BORDER_WIDTH = 455, IMAGE_BORDER_HEIGHT = 455;
	public static final int HEADER_VIEW_IMAGE_WIDTH = 420, HEADER_VIEW_IMAGE_HEIGHT = 77;
	public static final int HEADER_SAVE_IMAGE_WIDTH = 425, HEADER_SAVE_IMAGE_HEIGHT = 75;
	public static final int HEADER_QUIT_WIDTH = 387, HEADER_QUIT_HEIGHT = 69;
	public static final int HEADER_ABORT_WIDTH = 432, HEADER_ABORT_HEIGHT = 69;
	public static final int HEADER_GAME_OVER_WIDTH = 398, HEADER_GAME_OVER_HEIGHT = 61;
	public static final int HEADER_GAME_TIED_WIDTH = 374, HEADER_GAME_TIED_HEIGHT = 65;
	public static final int HEADER_PLAYER1_WINS_WIDTH = 259, HEADER_PLAYER1_WINS_HEIGHT = 159;
	public static final int HEADER_PLAYER2_WINS_WIDTH = 262, HEADER_PLAYER2_WINS_HEIGHT = 152;
	public static final int BG_HIGHSCORE_WIDTH = 420, BG_HIGHSCORE_HEIGHT = 196;
	public static final int BG_MESSAGE_WIDTH = 400, BG_MESSAGE_HEIGHT = 458;
	public static final int HEADER_HIGHSCORE_WIDTH = 388, HEADER_HIGHSCORE_HEIGHT = 79;
	public static final int CAPTION_TRY_AGAIN_WIDTH = 124, CAPTION_TRY_AGAIN_HEIGHT = 66;
	public static final int CAPTION_PLAY_AGAIN_WIDTH = 124, CAPTION_PLAY_AGAIN_HEIGHT = 66;
	public static final int CAPTION_QUIT_WIDTH = 142, CAPTION_QUIT_HEIGHT = 66;
	public static final int HEADER_CHOOSE_LEVEL_WIDTH = 410, HEADER_CHOOSE_LEVEL_HEIGHT = 56;
	public static final int AREA_CHOOSE_LEVEL_WIDTH = 432, AREA_CHOOSE_LEVEL_HEIGHT = 480;
	public static final int CAPTION_PLEASE_WAIT_WIDTH = 121, CAPTION_PLEASE_WAIT_HEIGHT = 65;
	public static final int HEADER_WORKING_WIDTH = 355, HEADER_WORKING_HEIGHT = 80;
	public static final int HEADER_ERROR_WIDTH = 193, HEADER_ERROR_HEIGHT = 54;
	public static final int HEADER_SUCCESS_WIDTH = 293, HEADER_SUCCESS_HEIGHT = 54;
	public static final int LEVEL_LOCKED_WIDTH = 85, LEVEL_LOCKED_HEIGHT = 87;
	public static final int LEVEL_UNLOCKED_WIDTH = 85, LEVEL_UNLOCKED_HEIGHT = 108;
	/**
	 * 160 and 240 split the 480 width into three or two equal buttons, and BUTTON_PAUSE_WIDTH also
	 * uses 240.
	 */
	public static final int THREE_BUTTON_WIDTH = 160;
	public static final int TWO_BUTTON_WIDTH = 240;
	/**
	 * These bounds fit the card grids in GameHelper. Up to 10 pairs give 4 columns by 5 rows of
	 * 120 cards, which is 480 by 600. More pairs use 80 cards: 6 by 6 makes 480 by 480, matching
	 * the hotseat area, and 6 by 7 makes 480 by 560.
	 */
	public static final int MAX_PLAY_AREA_WIDTH = 480, MAX_PLAY_AREA_HEIGHT = 600;
	public static final int MAX_HOTSEAT_PLAY_AREA_WIDTH = 480, MAX_HOTSEAT_PLAY_AREA_HEIGHT = 480;
	/**
	 * The menu area equals the minimum 480 by 720 screen, while MENU_BACKGROUND matches the
	 * maximum 480 by 854, so the background spans the tallest allowed screen.
	 */
	public static final int MENU_AREA_WIDTH = 480, MENU_AREA_HEIGHT = 720;
	public static final int MENU_LOGO_WIDTH = 480, MENU_LOGO_HEIGHT = 192;
	public static final int ADVERTISING_WIDTH = 480, ADVERTISING_HEIGHT = 78;
	public static final int MENU_BACKGROUND_WIDTH = 480, MENU_BACKGROUND_HEIGHT = 854;
	
	public static final int GLOW_WIDTH = 354;
	public static final int GLOW_HEIGHT = 60;
	/**
	 * The checkbox is square, 56 on both axes.
	 */
	public static final int CHECKBOX_WIDTH = 56;
	public static final int CHECKBOX_HEIGHT = 56;
	public static final int LABEL_SOUND_WIDTH = 170;
	public static final int LABEL_SOUND_HEIGHT = 40;
	public static final int LABEL_VIBRATION_WIDTH = 276;
	public static final int LABEL_VIBRATION_HEIGHT = 41;
	public static final int HEADER_LOADING_WIDTH = 350;
	public static final int HEADER_LOADING_HEIGHT = 80;
	public static final int HEADER_OPTIONS_WIDTH = 288;
	public static final int HEADER_OPTIONS_HEIGHT = 88;
}
