package com.cydazo.memorybox.service;

/**
 * This service plays sounds.
 */
public interface SoundService extends Service
{

    /**
     * "Flip" sound: Card.
     */
    String[] FLIP = { "flip1", "flip2", "flip3" };

    /**
     * "Click" sound: Button.
     */
    String CLICK = "click";

    /**
     * "Victory" sound: Hotseat.
     */
    String VICTORY = "victory";

    /**
     * "Defeat" sound: Hotseat.
     */
    String DEFEAT = "defeat";

    /**
     * "Pair found" sound: Card.
     */
    String PAIR_FOUND = "pair_found";

    /**
     * "Hurry up" sound: Game.
     */
    String HURRY_UP = "hurry_up";

    /**
     * Plays a sound.
     * 
     * @param hSound
     *            Sound's name without extension.
     */
    void play(String hSound);

}// end of interface
