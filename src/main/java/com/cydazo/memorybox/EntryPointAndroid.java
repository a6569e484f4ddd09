/*
 * Hosts the libGDX game view and an ad banner in one Android activity. onCreate sets up Tracker,
 * builds a fixed configuration, wraps an EntryPoint into a view and lays the banner over the
 * bottom of that view. onDestroy tears down the loader and Tracker. The activity is also the exit
 * listener, so the game ends by finishing this activity.
 */
package com.cydazo.memorybox;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.cydazo.memorybox.helper.CustomAdview;
import com.cydazo.memorybox.helper.Loader;
import com.cydazo.memorybox.helper.Res;
import com.cydazo.memorybox.helper.Tracker;

public final class EntryPointAndroid extends AndroidApplication implements OnExitListener
{	
	@Override
    public void onCreate(final Bundle settings)
    {
		Log.v("MemoryBox", "EntryPointAndroid - onCreate");
        super.onCreate(settings);
        
        Tracker.init(this);
        
        // The hardware volume keys then adjust the music stream rather than the ringer while this
        // activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        final AndroidApplicationConfiguration hConfig = new AndroidApplicationConfiguration();
        
        hConfig.useGL20 = false;
        hConfig.useAccelerometer = false;
        // A touch sleep time of zero means the input handler does not pause after touch events.
        hConfig.touchSleepTime = 0;
        hConfig.useWakelock = false;
        hConfig.resolutionStrategy = new FillResolutionStrategy();
        
        // The Handler is created in onCreate on the main thread, so anything posted through it
        // runs on the UI thread even when the render thread posts it.
        final EntryPoint hEntry = new EntryPoint(this, new Handler(), this);
        final View hGameView = initializeForView(hEntry, hConfig);
        
        hGameView.setKeepScreenOn(true);
        
		final CustomAdview hAdView = new CustomAdview(this);
		// The ad size comes from dimension resources and is rounded to whole pixels, because
		// layout params take ints.
		final int iAdWidth = Math.round(Res.dimenSizeValue("ad_width", this));
		final int iAdHeight = Math.round(Res.dimenSizeValue("ad_height", this));
		final RelativeLayout.LayoutParams hAdLayoutParams = new RelativeLayout.LayoutParams(iAdWidth, iAdHeight);
		hAdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		final RelativeLayout hRootLayout = new RelativeLayout(this);
        
        // The root layout fills the window and the game view fills the root; the ad view is added
        // after it and brought to the front, so it is drawn over the bottom edge.
        addContentView(hRootLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        hRootLayout.addView(hGameView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		hRootLayout.addView(hAdView, hAdLayoutParams);
		hAdView.bringToFront();
		
		hEntry.setAdView(hAdView);
    }
	
	@Override
	protected void onPause()
	{
		Log.v("MemoryBox", "EntryPointAndroid - onPause");
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		Log.v("MemoryBox", "EntryPointAndroid - onResume");
		super.onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		Log.v("MemoryBox", "EntryPointAndroid - onDestroy");
		super.onDestroy();
		
		// The loader is unloaded before Tracker is shut down, which reverses the order in which
		// they were set up.
		Loader.unloadGame();
		Tracker.deinit();
	}

	@Override
	public void onExit()
	{
		Log.v("MemoryBox", "EntryPointAndroid - onExit");
		finish();
	}
}
