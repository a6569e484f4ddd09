/*
 * Service contract to show or hide ads and set the CustomAdview they use.
 */
package com.cydazo.memorybox.service;

import com.cydazo.memorybox.helper.CustomAdview;

public interface AdvertisingService extends Service
{
  void show();
  void hide();
  void setAdview(final CustomAdview hAdview);
}
