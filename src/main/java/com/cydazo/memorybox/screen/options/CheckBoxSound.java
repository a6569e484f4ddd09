/*
 * Options checkbox that mirrors and edits the sound setting in the configuration service. It
 * starts checked from isSoundEnabled, and each press writes the checked state back, plays a click
 * and reports the new value to the tracker as 1 or 0.
 */
package com.cydazo.memorybox.screen.options;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.GameCheckBox;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

public class CheckBoxSound extends GameCheckBox {
    private static final int HEADER_SPACING = 30;

    private final CfgService m_hCfg;

    public CheckBoxSound(final RootActor hRoot) {
        super(hRoot);
        m_hCfg = (CfgService) ServiceLocator.l(Service.TYPE_CFG);
        setLabel("LABEL_SOUND", Dimens.LABEL_SOUND_WIDTH, Dimens.LABEL_SOUND_HEIGHT);
        height = Dimens.LABEL_SOUND_HEIGHT;
        // Counts down from the stage top: 30 spacing, the header height, a further 90, then the
        // box's own height.
        y = m_hStage.height() - HEADER_SPACING - Dimens.HEADER_OPTIONS_HEIGHT - 90 - height;
        setChecked(m_hCfg.isSoundEnabled());
    }

    @Override
    protected void onPress() {
        super.onPress();
        m_hCfg.setSoundEnabled(getChecked());
        m_hSoundService.play("click");

        Tracker.trackEvent("Game", "Click", "Enable Sound", getChecked() ? 1 : 0);
    }
}
