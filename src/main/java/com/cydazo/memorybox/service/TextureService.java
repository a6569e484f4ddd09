/*
 * Declares the string keys that name textures, regions, animations and fonts, plus the loading and
 * lookup operations an implementation must provide. Every field here is implicitly public, static
 * and final, and the explicit modifiers only restate that. Most region keys equal their constant's
 * name. A few values end in an underscore, and the font keys are lowercase. Lookups take a key
 * string, except the level image methods, which take an int index.
 */
package com.cydazo.memorybox.service;

import android.content.Context;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.AndroidFont;

public interface TextureService extends Service {

    /* menu buttons */
    static final String[][] BTN_MENU = createBtnMenu();
    /**
     * Static interface methods are implicitly public, so this is callable as
     * TextureService.createBtnMenu(). Each call builds new arrays separate from the ones held by
     * BTN_MENU.
     */
    static String[][] createBtnMenu() {
        return new String[][] {
            new String[] { "BTN_MENU_PLAY", "BTN_MENU_HIGHSCORE", "BTN_MENU_OPTIONS", "BTN_MENU_MORE_GAMES", "BTN_MENU_QUIT" },
            new String[] { "BTN_MENU_PLAY_SOLO", "BTN_MENU_HOTSEAT", "BTN_MENU_CHALLENGE", "BTN_MENU_BACK", null },
        };
    }

    /* general background images, images */
    static final String BG = "BG";

    /* pause button */
    static final String BTN_PAUSE_SMALL = "BTN_PAUSE_SMALL";

    /* bottom buttons/icons/labels */
    static final String BTN_BOTTOM_PLAY_AGAIN = "BTN_BOTTOM_PLAY_AGAIN";
    static final String BTN_BOTTOM_ARROW_LEFT = "BTN_BOTTOM_ARROW_LEFT";
    static final String BTN_BOTTOM_ARROW_RIGHT = "BTN_BOTTOM_ARROW_RIGHT";
    static final String BTN_BOTTOM_OPTIONS = "BTN_BOTTOM_OPTIONS";
    static final String BTN_BOTTOM_QUIT = "BTN_BOTTOM_QUIT";
    static final String BTN_BOTTOM_RESUME = "BTN_BOTTOM_RESUME";
    static final String BTN_BOTTOM_PAUSE = "BTN_BOTTOM_PAUSE";
    static final String BTN_BOTTOM_OK = "BTN_BOTTOM_OK";
    static final String BTN_BOTTOM_NO = "BTN_BOTTOM_NO";
    static final String BTN_BOTTOM_YES = "BTN_BOTTOM_YES";
    static final String BTN_BOTTOM_TRY_AGAIN = "BTN_BOTTOM_TRY_AGAIN";
    static final String BTN_BOTTOM_CONTINUE = "BTN_BOTTOM_CONTINUE";
    static final String BTN_BOTTOM_ABORT = "BTN_BOTTOM_ABORT";
    static final String BTN_BOTTOM_SUBMIT = "BTN_BOTTOM_SUBMIT";
    static final String BTN_BOTTOM_SAVE = "BTN_BOTTOM_SAVE";
    static final String BTN_BOTTOM_VIEW = "BTN_BOTTOM_VIEW";
    static final String CAPTION_PLAY_AGAIN = "CAPTION_PLAY_AGAIN";
    static final String CAPTION_QUIT = "CAPTION_QUIT";
    static final String CAPTION_TRY_AGAIN = "CAPTION_TRY_AGAIN";
    static final String CAPTION_PLEASE_WAIT = "CAPTION_PLEASE_WAIT";

    /* headers */
    static final String HEADER_ABORT = "HEADER_ABORT";
    static final String HEADER_CHOOSE_LEVEL = "HEADER_CHOOSE_LEVEL";
    static final String HEADER_ERROR = "HEADER_ERROR";
    static final String HEADER_GAME_OVER = "HEADER_GAME_OVER";
    static final String HEADER_GAME_TIED = "HEADER_GAME_TIED";
    static final String HEADER_HIGHSCORE = "HEADER_HIGHSCORE";
    static final String HEADER_LOADING = "HEADER_LOADING";
    static final String HEADER_OPTIONS = "HEADER_OPTIONS";
    static final String HEADER_PLAYER1_WINS = "HEADER_PLAYER1_WINS";
    static final String HEADER_PLAYER2_WINS = "HEADER_PLAYER2_WINS";
    static final String HEADER_QUIT = "HEADER_QUIT";
    static final String HEADER_SAVE_IMAGE = "HEADER_SAVE_IMAGE";
    static final String HEADER_SUCCESS = "HEADER_SUCCESS";
    static final String HEADER_VIEW_IMAGE = "HEADER_VIEW_IMAGE";
    static final String HEADER_WORKING = "HEADER_WORKING";

    /* message background */
    static final String BG_MESSAGE = "BG_MESSAGE";
    static final String BG_HIGHSCORE = "BG_HIGHSCORE";

    /* part cards */
    static final String CARD_FRONT = "CARD_FRONT";
    static final String CARD_BACK = "CARD_BACK";
    static final String CARD_DISABLED = "CARD_DISABLED"; 
    /**
     * Its value ends in an underscore, as do ALIEN_JUMP, LOGO_TEXT and LEVEL. The other keys here
     * are complete names that match their constant.
     */
    static final String CARD_IMAGE = "CARD_IMAGE_";
    /**
     * Unlike the surrounding card keys, the value lacks the CARD_ part and ends in an underscore.
     */
    static final String CARD_SMALL_PREFIX = "SMALL_";
    static final String CARD_GREEN_GLOW = "CARD_GREEN_GLOW";
    static final String CARD_RED_GLOW = "CARD_RED_GLOW";

    /* game screen elements */
    static final String ALIEN_NORMAL = "ALIEN_NORMAL";
    static final String ALIEN_HAPPY = "ALIEN_HAPPY";
    static final String ALIEN_SAD = "ALIEN_SAD";
    static final String ALIEN_PAUSED = "ALIEN_PAUSED";
    static final String ALIEN_JUMP = "ALIEN_JUMP_";

    /* options */
    static final String CHECKBOX_CHECKED = "CHECKBOX_CHECKED";
    static final String CHECKBOX_UNCHECKED = "CHECKBOX_UNCHECKED";
    static final String LABEL_SOUND = "LABEL_SOUND";
    static final String LABEL_VIBRATION = "LABEL_VIBRATION";

    /* level header */   
    static final String LEVEL_LOCKED = "LEVEL_LOCKED";
    static final String LEVEL_UNLOCKED = "LEVEL_UNLOCKED";

    /* overlays */
    static final String OVERLAY_HURRY = "OVERLAY_HURRY";
    static final String OVERLAY_PLUS_ONE = "OVERLAY_PLUS_ONE";
    static final String OVERLAY_READY = "OVERLAY_READY";
    static final String OVERLAY_SET = "OVERLAY_SET";
    static final String OVERLAY_GO = "OVERLAY_GO";

    /* misc. stuff */
    static final String GLOW = "GLOW";
    static final String TIME_BORDER = "TIME_BORDER";
    static final String IMAGE_BORDER = "IMAGE_BORDER";
    static final String LOGO = "LOGO";
    static final String LOGO_TEXT = "LOGO_";
    /**
     * Lowercase like the font keys, while the region keys around it are uppercase.
     */
    static final String LEVEL = "level_";
    static final String PIXEL = "PIXEL";

    /* fonts */
    static final String FONT_DEFAULT = "font_default";
    static final String FONT_SMALL = "font_small";
    static final String FONT_MEDIUM = "font_medium";
    static final String FONT_BIG = "font_big";
    static final String FONT_DIGITS = "font_digits";
    static final String FONT_SCORE = "font_score";

    /* management */
    void loadInitialAssets(Context hContext);
    /**
     * Level images are addressed by int index rather than by key string, and the getter returns a
     * whole Texture, not a TextureRegion.
     */
    void loadLevelImage(int iIndex);
    Texture getLevelImage(int iIndex);
    AndroidFont getFont(String sName);
    TextureRegion getRegion(String sName);
    /**
     * Returns several regions at once as an array, unlike getRegion, which returns one.
     */
    TextureRegion[] getAnimation(String sName);

    /* card-specific */
    TextureRegion getCardImage(String sName);
    TextureRegion getCardRegion(String sName);
    TextureRegion[] getCardAnimation(String sName);
}
