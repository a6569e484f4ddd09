package com.cydazo.memorybox.service;

import com.badlogic.gdx.graphics.Texture;

/**
 * Provides information about the game levels.
 */
public interface LevelService extends Service
{

    /**
     * Loads the level's image (graphical).
     * 
     * @param iLevelIndex
     *            Level.
     */
    void loadLevelImage(int iLevelIndex);

    /**
     * Checks if a level is locked.
     * 
     * @param iLevelIndex
     *            Level.
     * @return <code>true</code> if level is locked.
     */
    boolean isLocked(int iLevelIndex);

    /**
     * Retrieves a highscore.
     * 
     * @param iLevelIndex
     *            Level.
     * @return Score.
     */
    int getHighscore(int iLevelIndex);

    /**
     * Checks if a highscore exists
     * 
     * @param iLevelIndex
     *            Level.
     * @return <code>true</code> if highscore exists.
     */
    boolean hasHighscore(int iLevelIndex);

    /**
     * Sets a new highscore.
     * 
     * @param iLevelIndex
     *            Level.
     * @param iHighscore
     *            Score.
     */
    void setHighscore(int iLevelIndex, int iHighscore);

    /**
     * Gets a level's image (graphical).
     * 
     * @param iLevelIndex
     *            Level.
     * @return Graphic instance.
     */
    Texture getLevelImage(int iLevelIndex);

    /**
     * Gets the current level.
     * 
     * @return Index of current level.
     */
    int getCurrentLevel();

    /**
     * Sets the current level.
     * 
     * @param iLevel
     *            Level to play.
     */
    void setCurrentLevel(int iLevel);

    /**
     * Gets the total count of levels available.
     * 
     * @return Number of levels available.
     */
    int getLevelCount();

    /**
     * Gets the best highscore of all levels.
     * 
     * @return Best score.
     */
    int getBestHighscore();

}// end of interface
