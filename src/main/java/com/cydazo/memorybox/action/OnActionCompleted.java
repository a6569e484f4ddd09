/*
 * Callback set through setCompletionListener; GameAction.finish() calls it with the finished
 * action.
 */
package com.cydazo.memorybox.action;

/**
 * Told once when an action is finished.
 */
public interface OnActionCompleted
{
  void completed(GameAction action);
}
