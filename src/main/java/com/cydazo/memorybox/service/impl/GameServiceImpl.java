/*
 * Holds the current Game passed through setGame and returns it to callers. getGame returns null
 * until a game is set.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.service.GameService;

final class GameServiceImpl extends BaseService implements GameService {

    private Game m_hGame;

    public GameServiceImpl() {
    }

    public int getType() {
        return TYPE_GAME;
    }

    public void setGame(Game hGame) {
        m_hGame = hGame;
    }

    public Game getGame() {
        return m_hGame;
    }
}
