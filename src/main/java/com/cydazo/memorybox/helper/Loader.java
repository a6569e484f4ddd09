/*
 * Brings the game up in two passes over repeated calls to loadGame, showing a loading background
 * in between. The first pass builds the service factory and texture service, loads the initial
 * assets and draws the background once on a private stage. The second pass draws it again,
 * initializes the service manager from those same objects, moves the background actor to the game
 * stage, and drops the loader's own references. 500 ms later it tells the game state service, on
 * the libGDX thread, that resources are loaded. Two static flags carry progress across calls, so
 * callers keep invoking loadGame until isLoaded returns true, and unloadGame resets both flags so
 * the next call starts over.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cydazo.memorybox.OnExitListener;
import com.cydazo.memorybox.screen.common.LoadingBackground;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceFactory;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.ServiceManager;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.TextureService;
import com.cydazo.memorybox.service.impl.ServiceFactoryDefault;

public final class Loader 
{
    /**
     * Read as the pair (loaded, splash shown): false/false runs the first pass, false/true runs
     * the second, and a true loaded flag makes loadGame do nothing.
     */
    private static boolean                   m_bLoaded            = false;
    private static boolean                   m_bSplashScreenShown = false;
    
    /**
     * The factory, stage, texture service and background are set in the first pass and released to
     * null at the end of the second.
     */
    private static ServiceFactory            m_hFactory;
    
    private static Stage                     m_hStage;
    private static TextureService            m_hTextureService;
    
    private static LoadingBackground         m_hBackground;
    
    // --------------------------------------------
    
    public static final void loadGame(final Context hContext, final Handler hHandler, CustomAdview hAdView, final OnExitListener hExitListener)
    {
        // Example: the first call sets m_bSplashScreenShown through showSplashScreen, the second
        // call sets m_bLoaded, and a third call falls straight through.
        if (m_bLoaded != true)
        {
            if (m_bSplashScreenShown != true)
            {
                m_hFactory = new ServiceFactoryDefault();
                m_hTextureService = (TextureService) m_hFactory.create(Service.TYPE_TEXTURE);
                m_hTextureService.loadInitialAssets(hContext);
                
                // Create background and display immediately
                Stage hTestStage = new Stage(Dimens.MAX_SCREEN_WIDTH, Dimens.MAX_SCREEN_HEIGHT, false);
                
                // The throwaway stage only supplies the width and height for the real one from the
                // maximum screen size, and it is disposed right away.
                m_hStage = new Stage(hTestStage.width(), hTestStage.height(), false);
                hTestStage.dispose();
                m_hBackground = new LoadingBackground(0f, 0f, m_hStage.width(), m_hStage.height(), m_hTextureService);
                m_hStage.addActor(m_hBackground);
                
                showSplashScreen(m_hTextureService);
            }
            else
            {
                // Drawn again first, while m_hStage still exists, because the stage is disposed a
                // few lines below.
                showSplashScreen(m_hTextureService);
            
                // Receives the factory and texture service created in the first pass, together
                // with the assets loaded into that texture service.
                ServiceManager.init(hContext, hHandler, hAdView, m_hFactory, hExitListener, m_hTextureService);
                
                // Move the background to the game stage and release the loader's references
                StageService hStageService = (StageService) ServiceLocator.l(Service.TYPE_STAGE);
                
                // The actor is added to the game stage before the loader's stage is disposed and
                // its reference is cleared.
                hStageService.getStage().addActor(m_hBackground);
                
                m_hFactory = null;
                m_hStage.dispose();
                m_hStage = null;
                m_hTextureService = null;
                
                m_hBackground = null;
                
                System.gc();
                
                m_bLoaded = true;
                
                // Notify the game state that the resources are loaded
                hHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The 500 ms delay runs on the Android handler. The notification is then
                        // handed to the libGDX application thread, where the game state service is
                        // called.
                        Gdx.app.postRunnable(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                GamestateService hService = (GamestateService) ServiceLocator.l(Service.TYPE_GAMESTATE);
                                hService.onGameResourcesLoaded();
                            }
                        });
                    }
                }, 500);
            }
        }
    }
    
    // --------------------------------------------
    
    public static final void unloadGame()
    {
        // Does nothing unless a second pass has completed. Afterwards both flags are false, so
        // loadGame starts again from the first pass.
        if (m_bLoaded == true)
        {
            ServiceManager.deinit();
            
            m_hFactory = null;
            m_hStage = null;
            m_hTextureService = null;
            
            m_hBackground = null;
            
            m_bLoaded = false;
            m_bSplashScreenShown = false;
        }
    }
    
    // --------------------------------------------
    
    public static boolean isLoaded()
    {
        return (m_bLoaded);
    }
    
    // --------------------------------------------
    
    private static void showSplashScreen(TextureService hService)
    {
        // Uses GL calls directly, so it must run on the thread that holds the GL context. It also
        // needs m_hStage to exist, which is true in both passes of loadGame.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Render background
        m_hStage.act(Gdx.graphics.getDeltaTime());
        m_hStage.draw();
        
        m_bSplashScreenShown = true;
    }
}
