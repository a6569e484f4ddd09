/*
 * Shows or hides ads through a CustomAdview and remembers the requested visibility. A pause hides
 * the ads, and a resume shows them again only if they were shown before. Each ad call is guarded
 * by Constants.ENABLE_ADVERTISING, and setAdview must be called before registration.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.CustomAdview;
import com.cydazo.memorybox.service.AdvertisingService;

final class AdvertisingServiceImpl extends BaseService implements AdvertisingService {

    private CustomAdview m_hAdView;
    /**
     * Requested visibility. onPause and onUnregistered leave it unchanged, so onResume can restore
     * what was asked for.
     */
    private boolean m_bVisible;

    public AdvertisingServiceImpl() {
        m_bVisible = false;
    }

    public int getType() {
        return TYPE_ADVERTISING;
    }

    public void show() {
        if (Constants.ENABLE_ADVERTISING) {
            m_bVisible = true;
            m_hAdView.showAds();
        }
    }

    public void hide() {
        if (Constants.ENABLE_ADVERTISING) {
            m_bVisible = false;
            m_hAdView.hideAds();
        }
    }

    public void onPause() {
        super.onPause();

        if (Constants.ENABLE_ADVERTISING) {
            m_hAdView.hideAds();
        }
    }

    public void onResume() {
        super.onResume();

        if (Constants.ENABLE_ADVERTISING) {
            if (m_bVisible) {
                m_hAdView.showAds();
            }
        }
    }

    public void setAdview(CustomAdview hView) {
        m_hAdView = hView;
    }

    @Override
    public void onRegistered() {
        super.onRegistered();

        // This check is not guarded by the advertising flag, so a missing view fails registration
        // even when ads are disabled.
        if (m_hAdView == null) {
            throw new IllegalStateException("Adview is not set");
        }
    }

    @Override
    public void onUnregistered() {
        super.onUnregistered();

        if (Constants.ENABLE_ADVERTISING) {
            m_hAdView.hideAds();
        }
    }
}
