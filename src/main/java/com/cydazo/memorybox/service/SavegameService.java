package com.cydazo.memorybox.service;

import com.cydazo.memorybox.service.impl.savegame.Savegame;

/**
 * Handles the loading and storing of savegames.
 */
public interface SavegameService extends Service
{

    /**
     * Loads the savegame.
     * 
     * @return Loaded savegame.
     */
    Savegame load();

    /**
     * Saves the savegame.
     * 
     * @param hSavegame
     *            Savegame to store.
     */
    void save(Savegame hSavegame);

    /**
     * Removes the savegame.
     */
    void clear();

    /**
     * Executed when the programm crashed.
     */
    void onCrash();

}// end of interface
