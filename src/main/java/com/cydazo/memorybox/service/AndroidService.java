/*
 * Service contract that holds an Android Context and Handler through matching getters and setters.
 */
package com.cydazo.memorybox.service;

import android.content.Context;
import android.os.Handler;

public interface AndroidService extends Service
{
  Context getContext();
  void setContext(final Context hContext);
  Handler getHandler();
  void setHandler(final Handler hHandler);
}
