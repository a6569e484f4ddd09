package com.cydazo.memorybox.service;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * This service controls and gives access to the top {@link GameActor} in the tree of actors.
 */
public interface StageService extends Service
{

    /**
     * Height of the main groups.
     * 
     * @return Height of the main groups.
     */
    float getStageHeight();

    /**
     * Width of the main groups.
     * 
     * @return Width of the main groups.
     */
    float getStageWidth();

    /**
     * Gets the {@link Stage}.
     * 
     * @return {@link Stage}.
     */
    Stage getStage();

}// end of interface
