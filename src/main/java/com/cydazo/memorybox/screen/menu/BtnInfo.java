/*
 * Static layout table for the five main menu buttons. Every array is indexed by the same button
 * index 0 to 4, so entry i of each array describes one button. MenuButton reads its x, y, width
 * and height from these arrays and rejects indexes outside MENU_BUTTON_X.
 */
package com.cydazo.memorybox.screen.menu;

public final class BtnInfo {

    // PLAY HIGHSCORE OPTIONS MORE_GAMES QUIT
    private static final int MENU_BUTTON_FIVE_HEIGHT = 91;
    private static final int MENU_BUTTON_FIVE_WIDTH = 271;
    private static final int MENU_BUTTON_FOUR_HEIGHT = 107;
    private static final int MENU_BUTTON_FOUR_WIDTH = 390;
    private static final int MENU_BUTTON_ONE_HEIGHT = 94;
    private static final int MENU_BUTTON_ONE_WIDTH = 389;
    private static final int MENU_BUTTON_THREE_HEIGHT = 83;
    private static final int MENU_BUTTON_THREE_WIDTH = 386;
    private static final int MENU_BUTTON_TWO_HEIGHT = 98;
    private static final int MENU_BUTTON_TWO_WIDTH = 374;
    
    public static final int[] MENU_BUTTON_HEIGHT = new int[] {
        MENU_BUTTON_ONE_HEIGHT,
        MENU_BUTTON_TWO_HEIGHT,
        MENU_BUTTON_THREE_HEIGHT,
        MENU_BUTTON_FOUR_HEIGHT,
        MENU_BUTTON_FIVE_HEIGHT,
    };    
    
    public static final int[] MENU_BUTTON_WIDTH = new int[] {
        MENU_BUTTON_ONE_WIDTH,
        MENU_BUTTON_TWO_WIDTH,
        MENU_BUTTON_THREE_WIDTH,
        MENU_BUTTON_FOUR_WIDTH,
        MENU_BUTTON_FIVE_WIDTH,
    };

    public static final int[] MENU_BUTTON_X = new int[]{
        39,
        90,
        25, 
        68,
        195,
    };
    
    /**
     * These are positions before vertical centring. MenuButton adds half the stage height left
     * over by MENU_AREA_HEIGHT to each y value.
     */
    public static final int[] MENU_BUTTON_Y = new int[]{
        411,
        327, 
        264,
        178,
        93,
    };
    
    public static final float[] MENU_BUTTON_ROTATION = new float[]{
        3.8f,
        -4.5f, 
        -2f,
        5f,
        -2f,
    };
    
    /**
     * Row 0 lists the main substate's buttons and row 1 the play substate's, in button index
     * order. Slot 4 of row 1 is null, matching MenuButton throwing when the fifth button is
     * pressed in the play substate.
     */
    public static final String[][] MENU_BUTTON_CAPTION = new String[][]{
        {
            "mb_btn_play",
            "mb_btn_highscore",
            "mb_btn_options",
            "mb_btn_more_games",
            "mb_btn_quit",
        },
        
        {
            "mb_btn_play_solo",
            "mb_btn_hotseat",
            "mb_btn_challenge",
            "mb_btn_back",                        
            null,
        }
    };
}
