/*
 * Ad view created hidden with a key from the string resources; showAds and hideAds may be called
 * from any thread, since both post their view changes to the activity's UI thread.
 */
package com.cydazo.memorybox.helper;

import android.app.Activity;

import com.dravavo.DravaVoAd;

/**
 * Ad view of the game; hidden until showAds is called.
 */
public final class CustomAdview extends DravaVoAd
{
    private final Activity m_hActivity;

    public CustomAdview(final Activity hActivity)
    {
        super(hActivity, Res.stringValue("mb_addon_adwhirl_key", hActivity));
        m_hActivity = hActivity;
        setVisibility(GONE);
    }

    public void showAds()
    {
        m_hActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                setVisibility(VISIBLE);
                // Loading starts only when the view is shown, so no ad is requested while it is
                // hidden.
                loadAd(m_hActivity);
            }
        });
    }

    public void hideAds()
    {
        m_hActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                setVisibility(GONE);
            }
        });
    }
}
