/*
 * Reads addon settings from Android resources once, at construction, and returns them unchanged
 * through getters under TYPE_ADDON. The context must be available when this service is
 * constructed.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;

import com.cydazo.memorybox.helper.Res;
import com.cydazo.memorybox.service.AddonService;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

final class AddonServiceImpl extends BaseService implements AddonService {

    private final String m_sAdwhirlKey;

    private final int m_iCardImageCount;
    private final int m_iLevelCount;

    private final String m_sName;

    /**
     * Every field is final and set only here, so a value read now stays fixed for the life of this
     * instance.
     */
    public AddonServiceImpl() {
        // The result of l(TYPE_ANDROID) is cast to AndroidService; AndroidServiceImpl.getType returns TYPE_ANDROID.
        final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

        m_sAdwhirlKey = Res.stringValue("mb_addon_adwhirl_key", hContext);

        // Counts come back as ints from integer resources; nothing here checks that they are
        // positive.
        m_iCardImageCount = Res.integerValue("mb_addon_card_image_count", hContext);
        m_iLevelCount = Res.integerValue("mb_addon_level_count", hContext);
        
        m_sName = Res.stringValue("app_name", hContext);
    }

    public int getType() {
        return TYPE_ADDON;
    }

    public String getAdwhirlKey() {
        return m_sAdwhirlKey;
    }

    public int getCardImageCount() {
        return m_iCardImageCount;
    }

    public int getLevelCount() {
        return m_iLevelCount;
    }

    public String getName() {
        return m_sName;
    }
}
