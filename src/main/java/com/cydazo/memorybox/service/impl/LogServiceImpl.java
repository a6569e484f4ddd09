/*
 * Writes messages to the Android log under one fixed tag, each call gated by
 * Constants.ENABLE_LOG_OUTPUT. Verbose output also needs the debuggable flag, which onRegistered
 * reads from the application info.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

final class LogServiceImpl extends BaseService implements LogService {
	private static final String LOG_TAG = "Memory Box";

	private boolean m_bDebugMode;

	@Override
	public int getType() {
		return TYPE_LOG;
	}

	@Override
	public void onRegistered() {
		final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
		// Tests the FLAG_DEBUGGABLE bit; before onRegistered runs the field is false, so v writes
		// nothing.
		m_bDebugMode = (hContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	@Override
	public void onUnregistered() {}

	/**
	 * Only verbose logging depends on debug mode; the other levels log in any build.
	 */
	@Override public void v(String sMessage) { if(Constants.ENABLE_LOG_OUTPUT) if(m_bDebugMode) Log.v(LOG_TAG, sMessage); }
	@Override public void i(String sMessage) { if(Constants.ENABLE_LOG_OUTPUT) Log.i(LOG_TAG, sMessage); }
	@Override public void w(String sMessage) { if(Constants.ENABLE_LOG_OUTPUT) Log.w(LOG_TAG, sMessage); }
	@Override public void e(String sMessage) { if(Constants.ENABLE_LOG_OUTPUT) Log.e(LOG_TAG, sMessage); }
	@Override public void w(Throwable hThrowable) { if(Constants.ENABLE_LOG_OUTPUT) Log.w(LOG_TAG, hThrowable); }
	/**
	 * Logs the throwable with the fixed message "Error".
	 */
	@Override public void e(Throwable hThrowable) { if(Constants.ENABLE_LOG_OUTPUT) Log.e(LOG_TAG, "Error", hThrowable); }
	@Override public void w(String sMessage, Throwable hThrowable) { if(Constants.ENABLE_LOG_OUTPUT) Log.w(LOG_TAG, sMessage, hThrowable); }
	@Override public void e(String sMessage, Throwable hThrowable) { if(Constants.ENABLE_LOG_OUTPUT) Log.e(LOG_TAG, sMessage, hThrowable); }

}
