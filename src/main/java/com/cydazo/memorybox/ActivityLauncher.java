/*
 * Launches the game in stages driven by callbacks: creating a CrashHandler with this activity as
 * its listener leads to onLogCollectFinished, which shows the EULA, and accepting it starts
 * EntryPointAndroid.
 */
package com.cydazo.memorybox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cydazo.memorybox.helper.CrashHandler;
import com.cydazo.memorybox.helper.Eula;

public class ActivityLauncher extends Activity implements CrashHandler.LogCollectListener, Eula.EulaListener
{
	@Override
    public void onCreate(final Bundle settings)
    {
		Log.v("MemoryBox", "ActivityLauncher - onCreate");
        super.onCreate(settings);
        
        // Step 1: Initialize crash handler.
        new CrashHandler(this, this);
    }
	
	@Override
	protected void onDestroy()
	{
		Log.v("MemoryBox", "ActivityLauncher - onDestroy");
		super.onDestroy();
	}

	@Override
	public void onLogCollectFinished()
	{
		Log.v("MemoryBox", "ActivityLauncher - onLogCollectFinished");
		
		// Step 2: log collection finished.
        // 
        // It is time to show EULA and start the game after acceptance.
		
		Eula.showEula(this, this);
	}

	@Override
	public void onEulaAccepted()
	{
		Log.v("MemoryBox", "ActivityLauncher - onEulaAccepted");
		
		// Finishing right after starting the game activity removes the launcher from the back
		// stack, so pressing Back in the game does not return here.
		startActivity(new Intent(this, EntryPointAndroid.class));
		finish();
	}
}
