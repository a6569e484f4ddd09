package com.cydazo.memorybox.service;

import com.cydazo.memorybox.game.Game;

public interface GameService extends Service
{
  Game getGame();
  void setGame(final Game hGame);
}
