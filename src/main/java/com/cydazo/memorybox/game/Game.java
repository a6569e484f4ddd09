package com.cydazo.memorybox.game;

/**
 * Game interface holding basic methods you can call on the game instance
 */
public interface Game extends GameInfo, GameControl {

}
