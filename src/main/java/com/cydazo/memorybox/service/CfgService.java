/*
 * Service contract for settings: vibration and sound switches, the current level, and a read-only
 * debug flag.
 */
package com.cydazo.memorybox.service;

public interface CfgService extends Service
{
  boolean isVibrationEnabled();
  boolean isSoundEnabled();
  int getCurrentLevel();
  boolean isInDebugMode();
  void setVibrationEnabled(final boolean bEnabled);
  void setSoundEnabled(final boolean bEnabled);
  void setCurrentLevel(final int iLevel);
}
