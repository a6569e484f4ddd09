/*
 * Indexes the current level's saved image with the media scanner, then opens it in whatever app
 * handles PNG viewing, and reports back through a listener. The image path is fixed on the calling
 * thread from the current level before a low-priority worker opens the scanner connection. All
 * work after connecting happens in the scanner's completion callback. That callback starts the
 * viewer, disconnects in a finally block, and posts either onError or onSuccess to the libGDX
 * application thread.
 */
package com.cydazo.memorybox.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

public final class ImageScanner
{
    public static interface ImageScanListener
    {
        void onSuccess();
        void onError(String sErrorMsg);
    }

    /**
     * Returns at once. The listener, which may be null, hears back only after the scan completes.
     */
    public static void run(final ImageScanListener hListener)
    {
        final LevelService hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        final AndroidService hAndroidService = (AndroidService) ServiceLocator.l(Service.TYPE_ANDROID);
        
        final Context hContext = hAndroidService.getContext();
        
        final int iLevelIndex = hLevelService.getCurrentLevel();
        final String sImagePath = Global.getImagePath(iLevelIndex);
        
        Thread hThread = new Thread(new Runnable() 
        {
            // A field rather than a local, so the client callbacks below can refer to the
            // connection that is being constructed around them.
            MediaScannerConnection m_hScanner;
        
            @Override 
            public void run() 
            {
                m_hScanner = new MediaScannerConnection(
                    hContext, 
                    new MediaScannerConnection.MediaScannerConnectionClient()
                    {
                        @Override
                        public void onMediaScannerConnected()
                        {
                            m_hScanner.scanFile(sImagePath, "image/png");
                        }
                        
                        @Override
                        public void onScanCompleted(String sPath, Uri hUri)
                        {
                            try
                            {
                                // A null URI means the scanner produced no content entry. In that
                                // case no viewer is started, but the flow still reaches onSuccess.
                                if (hUri != null)
                                {
                                    final Intent hViewImageIntent = new Intent(Intent.ACTION_VIEW);
                                    hViewImageIntent.setDataAndType(hUri, "image/png");
                                    
                                    // Started here, inside the try, so that a device with no
                                    // viewer reaches the catch below.
                                    hContext.startActivity(hViewImageIntent);
                                }
                            }
                            catch (ActivityNotFoundException hException)
                            {
                                // Only a missing viewer app is turned into onError, with a
                                // localized message.
                                final String sErrorMsg = Res.stringValue("mb_error_view", hContext);
                                
                                Gdx.app.postRunnable(new Runnable() 
                                {
                                    @Override 
                                    public void run() 
                                    {
                                        if (hListener != null) hListener.onError(sErrorMsg);
                                    }
                                });
                                
                                // The finally block still runs before this return, so the
                                // connection is closed and onSuccess is skipped.
                                return;
                            }
                            finally
                            {
                                // Runs on every exit from the try, so the scanner connection is
                                // released once per scan.
                                m_hScanner.disconnect();
                                m_hScanner = null;
                            }
                            
                            // Runs only when the viewer started or no URI was returned, just
                            // before success is reported.
                            System.gc();
                            
                            Gdx.app.postRunnable(new Runnable() 
                            {
                                @Override 
                                public void run() 
                                {
                                    if (hListener != null) hListener.onSuccess();
                                }
                            });
                        }
                    }
                );
                
                m_hScanner.connect();
            }
        }, "Image Scanner");
        
        hThread.setPriority(Thread.MIN_PRIORITY);
        hThread.start();
    }
}
