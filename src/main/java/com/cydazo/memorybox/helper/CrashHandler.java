/*
 * Crash reporting set up once per launch. The constructor installs this handler as the process
 * default, logs and deletes any crash file left by an earlier run, and then calls the listener
 * synchronously. When a thread dies uncaught, uncaughtException writes the stack trace to that
 * file, tells the savegame service and passes the exception on to the handler installed before.
 */
package com.cydazo.memorybox.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydazo.memorybox.service.SavegameService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

/**
 * Default uncaught-exception handler: stores the crash's stack trace in the app's private files,
 * tells the savegame service and hands the exception on. The stored log is collected on the next
 * launch.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private static final String FILENAME = "CRASHLOG";

    private final Context m_hContext;
    private final Thread.UncaughtExceptionHandler m_hPrevious;

    /**
     * Installs the handler, collects a stored crash log and then calls the listener.
     */
    public CrashHandler(final Activity hActivity, final LogCollectListener hListener)
    {
        // The application context is kept rather than the activity, so the handler held in a
        // static slot does not keep the activity alive.
        m_hContext = hActivity.getApplicationContext();
        final Thread.UncaughtExceptionHandler hOld = Thread.getDefaultUncaughtExceptionHandler();
        // A later launch in the same process replaces the earlier handler instead of chaining it.
        m_hPrevious = hOld instanceof CrashHandler ? ((CrashHandler)hOld).m_hPrevious : hOld;
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (m_hContext.getFileStreamPath(FILENAME).exists())
        {
            Log.e("MemoryBox", "Crash of an earlier run:\n" + Global.readObject(m_hContext, FILENAME));
            // Deleted after logging, so each crash is reported on one launch only.
            m_hContext.deleteFile(FILENAME);
        }
        hListener.onLogCollectFinished();
    }

    @Override
    public void uncaughtException(final Thread hThread, final Throwable hThrowable)
    {
        // Written first, so the trace is stored even if the savegame call or the previous handler
        // fails.
        Global.writeObject(m_hContext, FILENAME, Log.getStackTraceString(hThrowable));
        try
        {
            ((SavegameService)ServiceLocator.l(Service.TYPE_SAVEGAME)).onCrash();
        }
        catch (final IllegalStateException hException)
        {
            // No savegame service registered
        }
        if (m_hPrevious != null)
        {
            // Passing the exception on keeps the behaviour of the handler that was installed
            // before.
            m_hPrevious.uncaughtException(hThread, hThrowable);
        }
    }

    /**
     * Notified once a stored crash log has been collected.
     */
    public interface LogCollectListener
    {
        void onLogCollectFinished();
    }
}
