/*
 * A caption's shown and final value, and a setter for the shown value.
 */
package com.cydazo.memorybox.screen.highscore;

public interface ValueHolder
{
   void setCurrentValue(float fValue);

   float getCurrentValue();

   float getFinalValue();
}
