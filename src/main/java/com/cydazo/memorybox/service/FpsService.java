/*
 * Service contract with one method, get(), that returns an int value.
 */
package com.cydazo.memorybox.service;

public interface FpsService extends Service
{
  int get();
}
