/*
 * Gives services empty lifecycle hooks, so a subclass overrides only the ones it needs and still
 * supplies getType itself.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.Service;

abstract class BaseService implements Service {

    public BaseService() {
    }

    public void onRegistered() {
        // no-op
    }

    public void onUnregistered() {
        // no-op
    }

    public void onPause() {
        // no-op
    }

    public void onResume() {
        // no-op
    }

    public void onUpdate() {
        // no-op
    }
}
