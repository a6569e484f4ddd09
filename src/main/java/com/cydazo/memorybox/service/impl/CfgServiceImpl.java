/*
 * Keeps the sound, vibration and current-level options in a private SharedPreferences file. It
 * loads them on registration and writes each change synchronously before updating the cached
 * field. Getters read only the cached fields, so before onRegistered runs they hold Java defaults
 * (false, 0). Debug mode comes from the application's debuggable flag and is never stored.
 */
package com.cydazo.memorybox.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

final class CfgServiceImpl extends BaseService implements CfgService {

    /**
     * The stored options live under this file name and the keys below. Changing any of them makes
     * earlier saved values unreachable, and reads then fall back to the defaults.
     */
    private static final String PREF_NAME = "OPTIONS_MEMORYBOX";
    private static final String PREF_KEY_OPTIONS_SOUND_ENABLED
        = "PREF_KEY_OPTIONS_SOUND_ENABLED";
    private static final String PREF_KEY_OPTIONS_VIBRATION_ENABLED
        = "PREF_KEY_OPTIONS_VIBRATION_ENABLED";
    private static final String PREF_KEY_OPTIONS_CURRENT_LEVEL
        = "PREF_KEY_OPTIONS_CURRENT_LEVEL";

    private static final boolean DEFAULT_SOUND_ENABLED = true;
    private static final boolean DEFAULT_VIBRATION_ENABLED = true;
    private static final int DEFAULT_CURRENT_LEVEL = 0;

    private boolean m_bSoundEnabled;
    private boolean m_bVibrationEnabled;
    private int m_iCurrentLevel;
    private boolean m_bDebugMode;

    public CfgServiceImpl() {
    }

    public int getType() {
        return TYPE_CFG;
    }

    @Override
    public void onRegistered() {
        // Needs the Android service's context to be set already.
        Context hContext = ((AndroidService)ServiceLocator
                .l(Service.TYPE_ANDROID)).getContext();
        SharedPreferences hPref = hContext.getSharedPreferences(
                PREF_NAME,
                Activity.MODE_PRIVATE);

        // Missing keys yield the defaults, so a fresh install reads sound on, vibration on and
        // level 0.
        m_bSoundEnabled = hPref.getBoolean(PREF_KEY_OPTIONS_SOUND_ENABLED,
                DEFAULT_SOUND_ENABLED);
        m_bVibrationEnabled = hPref.getBoolean(
                PREF_KEY_OPTIONS_VIBRATION_ENABLED,
                DEFAULT_VIBRATION_ENABLED);
        m_iCurrentLevel = hPref.getInt(PREF_KEY_OPTIONS_CURRENT_LEVEL,
                DEFAULT_CURRENT_LEVEL);

        // The bitwise AND isolates FLAG_DEBUGGABLE; any nonzero result means the application is
        // marked debuggable.
        m_bDebugMode = (hContext.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Skips super, which in BaseService does nothing. Cached values stay as they were.
     */
    @Override
    public void onUnregistered() {
        /* no-op */
    }

    public boolean isSoundEnabled() {
        return m_bSoundEnabled;
    }

    public boolean isInDebugMode() {
        return m_bDebugMode;
    }

    public int getCurrentLevel() {
        return m_iCurrentLevel;
    }

    public boolean isVibrationEnabled() {
        return m_bVibrationEnabled;
    }

    public void setSoundEnabled(boolean bEnabled) {
        Context hContext = ((AndroidService)ServiceLocator
                .l(Service.TYPE_ANDROID)).getContext();
        SharedPreferences hPref = hContext.getSharedPreferences(
                PREF_NAME,
                Activity.MODE_PRIVATE);

        // commit writes synchronously and returns false on failure. The cached field changes only
        // after a successful write, so a thrown exception leaves memory and storage in agreement.
        boolean bCommitSuccess = hPref.edit()
            .putBoolean(PREF_KEY_OPTIONS_SOUND_ENABLED, bEnabled).commit();

        if (!bCommitSuccess) {
            throw new RuntimeException("Unable to save sound option");
        }

        m_bSoundEnabled = bEnabled;
    }

    public void setCurrentLevel(int iCurrentLevel) {
        Context hContext = ((AndroidService)ServiceLocator
                .l(Service.TYPE_ANDROID)).getContext();
        SharedPreferences hPref = hContext.getSharedPreferences(
                PREF_NAME,
                Activity.MODE_PRIVATE);

        // The int is stored as given, with no range check here.
        boolean bCommitSuccess = hPref.edit()
            .putInt(PREF_KEY_OPTIONS_CURRENT_LEVEL, iCurrentLevel).commit();

        if (!bCommitSuccess) {
            throw new RuntimeException("Unable to save current level");
        }

        m_iCurrentLevel = iCurrentLevel;
    }

    public void setVibrationEnabled(boolean bEnabled) {
        Context hContext = ((AndroidService)ServiceLocator
                .l(Service.TYPE_ANDROID)).getContext();
        SharedPreferences hPref = hContext.getSharedPreferences(
                PREF_NAME,
                Activity.MODE_PRIVATE);

        // Same write-then-cache order as the other setters.
        boolean bCommitSuccess = hPref.edit()
            .putBoolean(PREF_KEY_OPTIONS_VIBRATION_ENABLED, bEnabled).commit();

        if (!bCommitSuccess) {
            throw new RuntimeException("Unable to save vibration option");
        }

        m_bVibrationEnabled = bEnabled;
    }

}
