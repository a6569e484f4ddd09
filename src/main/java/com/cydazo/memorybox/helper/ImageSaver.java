/*
 * Composes the current level's picture inside a border frame on a low-priority background thread,
 * writes it to a file, asks the media scanner to index it, and reports the outcome to the caller.
 * The level index and Android context are captured on the calling thread before the worker starts,
 * so a level change after the call does not affect a save already under way. Every listener
 * callback is posted to the libGDX application thread, so onSuccess or onError runs there rather
 * than on the worker. A missing SD card or a failed write yields onError with a localized message,
 * while a resource that fails to decode throws on the worker with no listener call.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver
{
    /**
     * Both callbacks receive text read from string resources, and both arrive on the libGDX
     * application thread.
     */
    public static interface ImageSaveListener
    {
        void onSuccess(String sSuccessMsg);
        void onError(String sErrorMsg);
    }

    /**
     * Returns immediately, and the save completes on a worker thread named "Image Saver" at
     * minimum priority. A null listener is allowed, because each callback checks it before use.
     */
    public static void run(final ImageSaveListener hListener)
    {
        final LevelService hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        final Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
        
        final int iLevelIndex = hLevelService.getCurrentLevel();
        
        Thread hThread = new Thread(new Runnable() 
        {
            // Held as a field of the worker so that the scanner client's callbacks can reach the
            // connection they belong to. It is cleared once the scan completes.
            MediaScannerConnection m_hScanner;
        
            @Override 
            public void run() 
            {
                // Checked before any decoding, so a missing card costs no bitmap memory.
                if (Global.isSDCardAvailable() == false) 
                {
                    final String sErrorMsg = Res.stringValue("mb_error_sdcard_missing", hContext);
                
                    Gdx.app.postRunnable(new Runnable()
                    {
                        @Override 
                        public void run() 
                        {
                            if (hListener != null) hListener.onError(sErrorMsg);
                        }
                    });
                    
                    return;
                }
                
                // The level image is decoded as opaque RGB_565 at its stored size. inScaled is off
                // and both densities are equal, so no density scaling changes the pixel dimensions
                // that recSrc relies on.
                BitmapFactory.Options hOpaqueOptions = new BitmapFactory.Options();
                
                hOpaqueOptions.inDither                 = false;
                hOpaqueOptions.inJustDecodeBounds       = false;
                hOpaqueOptions.inSampleSize             = 1;
                hOpaqueOptions.mCancel                  = false;
                hOpaqueOptions.inPreferredConfig        = Bitmap.Config.RGB_565;
                hOpaqueOptions.inScaled                 = false;
                hOpaqueOptions.inDensity                = 240;
                hOpaqueOptions.inTargetDensity          = 240;
                
                // The border keeps an alpha channel (ARGB_4444), so its transparent pixels let the
                // level image underneath show through when the border is drawn on top.
                BitmapFactory.Options hTransparentOptions = new BitmapFactory.Options();
                
                hTransparentOptions.inDither            = false;
                hTransparentOptions.inJustDecodeBounds  = false;
                hTransparentOptions.inSampleSize        = 1;
                hTransparentOptions.mCancel             = false;
                hTransparentOptions.inPreferredConfig   = Bitmap.Config.ARGB_4444;
                hTransparentOptions.inScaled            = false;
                hTransparentOptions.inDensity           = 240;
                hTransparentOptions.inTargetDensity     = 240;
                
                // The resource name is built from the index, so level 3 reads drawable "level_3".
                // An unknown name throws from Res.drawable.
                int iLevelResourceId = Res.drawable("level_" + iLevelIndex, hContext);
            
                Bitmap bmpLevelTexture = BitmapFactory.decodeResource(hContext.getResources(), iLevelResourceId, hOpaqueOptions);
                
                if (bmpLevelTexture == null) throw new RuntimeException("Unable to decode level image " + iLevelIndex);
                
                int iBorderResourceId = Res.drawable("border", hContext);
                
                Bitmap bmpBorderTexture = BitmapFactory.decodeResource(hContext.getResources(), iBorderResourceId, hTransparentOptions);
                
                if (bmpBorderTexture == null) throw new RuntimeException("Unable to decode level border");
                
                // The output uses full ARGB_8888 whatever the two source configs are, and it is
                // sized to the border dimensions.
                Bitmap bmpOutputImage = Bitmap.createBitmap(Dimens.IMAGE_BORDER_WIDTH, Dimens.IMAGE_BORDER_HEIGHT, Bitmap.Config.ARGB_8888);
                
                if (bmpOutputImage == null) throw new RuntimeException("Unable to create output image");
                
                Rect recSrc = new Rect(0, 0, Dimens.LEVEL_IMAGE_WIDTH, Dimens.LEVEL_IMAGE_HEIGHT);
                // The level image is placed 7.5 px in from the frame's top-left corner. With a
                // level width W it spans x = 7.5 to W + 7.5, and the same rule applies to the
                // height.
                RectF recDst = new RectF(7.5f, 7.5f, Dimens.LEVEL_IMAGE_WIDTH + 7.5f, Dimens.LEVEL_IMAGE_HEIGHT + 7.5f);
                
                Canvas hOutputCanvas = new Canvas(bmpOutputImage);
                
                // Order matters here: the level image is drawn first and the border second, so the
                // border lies on top of the level image.
                hOutputCanvas.drawBitmap(bmpLevelTexture, recSrc, recDst, null);
                hOutputCanvas.drawBitmap(bmpBorderTexture, 0, 0, null);
                
                // Creates the image directory if needed, and the result is not checked. A
                // directory that is still missing surfaces as an IOException when the stream opens
                // below.
                new File(Constants.PATH_IMAGE_BASE).mkdirs();
                
                try
                {
                    final FileOutputStream hOutputStream = new FileOutputStream(Global.getImagePath(iLevelIndex));
                    // compress returns false rather than throwing when encoding fails. That result
                    // is turned into an IOException so both kinds of failure take the same error
                    // path, and the stream is closed before the check in either case.
                    final boolean bWritten = bmpOutputImage.compress(Constants.IMAGE_COMPRESS_FORMAT, 100, hOutputStream);
                    hOutputStream.close();
                    if (bWritten == false)
                    {
                        throw new IOException("Unable to write output image");
                    }
                }
                catch (IOException hException)
                {
                    // All three bitmaps are recycled on this path too, because this branch returns
                    // before the shared recycling below.
                    bmpLevelTexture.recycle();
                    bmpBorderTexture.recycle();
                    bmpOutputImage.recycle();
                    
                    final String sErrorMsg = Res.stringValue("mb_error_write_image", hContext);
                    
                    Gdx.app.postRunnable(new Runnable() 
                    {
                        @Override 
                        public void run() 
                        {
                            if (hListener != null) hListener.onError(sErrorMsg);
                        }
                    });
                    
                    return;
                }
                
                // Recycled before scanning starts, since nothing below reads the bitmaps.
                bmpLevelTexture.recycle();
                bmpBorderTexture.recycle();
                bmpOutputImage.recycle();
                
                // The scan runs asynchronously. connect returns at once, onMediaScannerConnected
                // requests the scan, and onScanCompleted closes the connection.
                m_hScanner = new MediaScannerConnection(
                    hContext, 
                    new MediaScannerConnection.MediaScannerConnectionClient()
                    {
                        @Override
                        public void onMediaScannerConnected()
                        {
                            m_hScanner.scanFile(Global.getImagePath(iLevelIndex), "image/png");
                        }
                        
                        @Override
                        public void onScanCompleted(String sPath, Uri hUri)
                        {
                            m_hScanner.disconnect();
                            m_hScanner = null;
                        }
                    }
                );
                
                m_hScanner.connect();
                
                // Success is reported once the file is written and the scan is requested, without
                // waiting for the scan to finish.
                final String sSuccessMsg = Res.stringValue("mb_success_write_image", hContext);
                
                // Reclaim the memory of the recycled bitmaps.
                System.gc();
                
                Gdx.app.postRunnable(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (hListener != null) hListener.onSuccess(sSuccessMsg);
                    }
                });
            }
        }, "Image Saver");
        
        hThread.setPriority(Thread.MIN_PRIORITY);
        hThread.start();
    }
}
