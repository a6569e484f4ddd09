/*
 * Gamestate of type TYPE_IGNORE that adds no behaviour of its own.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.Gamestate;

public final class StateIgnore extends Gamestate
{

  @Override
  public int getType() { return TYPE_IGNORE; }

}
