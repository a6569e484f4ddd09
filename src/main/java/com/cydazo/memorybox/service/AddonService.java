/*
 * Service contract giving an add-on's name, an ad key, and level and card-image counts.
 */
package com.cydazo.memorybox.service;

public interface AddonService extends Service
{
  String getName();
  String getAdwhirlKey();
  int getLevelCount();
  int getCardImageCount();
}
