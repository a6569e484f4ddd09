/*
 * Gives a short vibration on request, unless the phone's ringer is silent or vibration is turned
 * off in the app's config. The config reference and the Android vibrator and audio services are
 * fixed once, when the object is built.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.VibratorService;

final class VibratorServiceImpl extends BaseService implements VibratorService {

    // Constants
    private final static int VIBRATE_DURATION = 40;

    // Members
    private final CfgService m_hCfg = (CfgService) ServiceLocator.l(Service.TYPE_CFG);

    /**
     * Both are resolved from one context in the constructor and kept for the object's lifetime;
     * the pulse length is VIBRATE_DURATION, 40 milliseconds as Vibrator.vibrate takes it.
     */
    private final Vibrator m_hVibrator;
    private final AudioManager m_hAudioManager;

    // /////////////////////////////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////////////////////////////

    public VibratorServiceImpl() {
        Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
        m_hVibrator = (Vibrator) hContext.getSystemService(Context.VIBRATOR_SERVICE);
        m_hAudioManager = (AudioManager) hContext.getSystemService(Context.AUDIO_SERVICE);
    }

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getType() {
        return TYPE_VIBRATOR;
    }

    /**
     * Only RINGER_MODE_SILENT blocks here, so a phone in vibrate-only ring mode still vibrates
     * when the config allows it; both checks run on every call.
     */
    @Override
    public void vibrate() {
        // silent mode?
        if (m_hAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }

        // global config
        if (!m_hCfg.isVibrationEnabled()) {
            return;
        }

        // vibrate
        m_hVibrator.vibrate(VIBRATE_DURATION);
    }
}
