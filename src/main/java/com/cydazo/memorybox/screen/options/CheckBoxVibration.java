/*
 * Options checkbox that mirrors and edits the vibration setting in the configuration service. It
 * starts checked from isVibrationEnabled, and each press writes the checked state back, plays a
 * click and reports the new value to the tracker as 1 or 0.
 */
package com.cydazo.memorybox.screen.options;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.GameCheckBox;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

public class CheckBoxVibration extends GameCheckBox {
    private static final int HEADER_SPACING = 30;

    private final CfgService m_hCfg;

    public CheckBoxVibration(final RootActor hRoot) {
        super(hRoot);
        m_hCfg = (CfgService) ServiceLocator.l(Service.TYPE_CFG);
        setLabel("LABEL_VIBRATION", Dimens.LABEL_VIBRATION_WIDTH, Dimens.LABEL_VIBRATION_HEIGHT);
        height = Dimens.LABEL_VIBRATION_HEIGHT;
        // Placed lower than the sound checkbox: the offset below the header is 150 plus another
        // 40, against 90 for sound.
        y = m_hStage.height() - HEADER_SPACING - Dimens.HEADER_OPTIONS_HEIGHT - 150 - height - 40;
        setChecked(m_hCfg.isVibrationEnabled());
    }

    @Override
    protected void onPress() {
        super.onPress();
        m_hCfg.setVibrationEnabled(getChecked());
        m_hSoundService.play("click");

        Tracker.trackEvent("Game", "Click", "Enable Vibration", getChecked() ? 1 : 0);
    }
}
