/*
 * Holds the Android Context and Handler passed in through setters and hands them to other
 * services. Both stay null until set.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;
import android.os.Handler;

import com.cydazo.memorybox.service.AndroidService;

final class AndroidServiceImpl extends BaseService implements AndroidService {

    private Context m_hContext;
    private Handler m_hHandler;

    public AndroidServiceImpl() {
    }

    /**
     * CfgServiceImpl and AddonServiceImpl read this context through getContext, so it must be set
     * before they need it.
     */
    public void setContext(Context hContext) {
        m_hContext = hContext;
    }

    public int getType() {
        return TYPE_ANDROID;
    }

    public Context getContext() {
        return m_hContext;
    }

    public void setHandler(Handler hHandler) {
        m_hHandler = hHandler;
    }

    public Handler getHandler() {
        return m_hHandler;
    }
}
