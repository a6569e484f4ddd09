/*
 * Actor on the image view screen that shows the current level's image inside a border, with a
 * header above it. The constructor fixes size and position from the stage height once. Each state
 * entry loads the current level's texture and fades the actor in, and each exit fades it out.
 */
package com.cydazo.memorybox.screen.image_view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class LevelImage extends GameActor{

// CONST
    private static final float SCALE_FACTOR = 0.85f;
    
// DATA
    private final LevelService m_hLevelService = (LevelService)ServiceLocator.l(Service.TYPE_LEVEL);
    private final AnimationShow m_hShow = new AnimationShow(this, null);
    private final AnimationHide m_hHide = new AnimationHide(this, null);
    
    private final TextureRegion m_hHeaderTexture;
    private final TextureRegion m_hImageBorder;
    /**
     * Only assigned in onEnter, so it stays null until the actor first enters a state.
     */
    private Texture m_hImageTexture;
    
    private final float m_fSpacing;
    
    /**
     * Layout math assumes the 78 px ad band and the 72 px button band below the image area.
     */
    public LevelImage(RootActor hRoot){
        super(hRoot);
        
        // space left between the status message and the bottom buttons
        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
        // Free height is split into three gaps around the 386.75 image box and the 77 px header.
        // With a stage height of 800, fMaxHeight is 650 and the spacing is (650 - 463.75) / 3,
        // about 62.08.
        m_fSpacing = (fMaxHeight - 386.75f - Dimens.HEADER_VIEW_IMAGE_HEIGHT) / 3f;
        width = 386.75f;        
        height = 463.75f + m_fSpacing;
        // Centres the 386.75-wide box horizontally. The next line centres the actor vertically in
        // the band of height fMaxHeight that starts 150 up from the bottom.
        x = m_hStage.width() / 2f - width / 2f;
        y = 150f + fMaxHeight / 2f - height / 2f;
        originX = 192.95001f;
        originY = 192.95001f;
        
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_VIEW_IMAGE");
        m_hImageBorder = m_hTextureService.getRegion("IMAGE_BORDER");
    }

    @Override
    protected void draw(SpriteBatch batch) {
        
        if(shouldDraw()){
            
            super.draw(batch);
            
            // The actor colour, whose alpha show and hide change, tints all three draws. It is
            // reset to white at the end so later actors are not tinted.
            batch.setColor(color);            
            
            // The 6.375 inset on each side fits the image inside the border: 386.75 - 2 * 6.375 =
            // 374, the size the image is drawn at below.
            float imageX = x + 6.375f;
            float imageY = y + 6.375f;
            
            // The source region is the LEVEL_IMAGE_WIDTH by LEVEL_IMAGE_HEIGHT area at the
            // texture's top-left corner, stretched into the 374 by 374 square.
            batch.draw(m_hImageTexture, 
                           imageX, 
                           imageY, 
                           originX, 
                           originY, 
                           374f, 
                           374f, 
                           scaleX, 
                           scaleY, 
                           rotation, 
                           0, 
                           0, 
                           Dimens.LEVEL_IMAGE_WIDTH, 
                           Dimens.LEVEL_IMAGE_HEIGHT, 
                           false, 
                           false);
            
            final float HEADER_X = 30f;
            // The header sits at the top edge of the actor at a fixed x of 30. It is drawn with
            // scale 1, so unlike the image and border it ignores scaleX and scaleY.
            final float HEADER_Y = y + height - Dimens.HEADER_VIEW_IMAGE_HEIGHT;
            
            batch.draw(m_hHeaderTexture, 
                       HEADER_X, 
                       HEADER_Y, 
                       originX, 
                       originY, 
                       Dimens.HEADER_VIEW_IMAGE_WIDTH, 
                       Dimens.HEADER_VIEW_IMAGE_HEIGHT, 
                       1, 
                       1, 
                       rotation);            
            
            batch.draw(m_hImageBorder,
                       x,
                       y,
                       originX,
                       originY,
                       386.75f,
                       386.75f,
                       scaleX,
                       scaleY,
                       rotation);
            
            batch.setColor(Color.WHITE);
        }
    }

// ON ENTER
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        int iLevelIndex = m_hLevelService.getCurrentLevel();        
        // The texture is fetched again on every entry, so it follows whichever level the level
        // service reports as current at that moment.
        m_hImageTexture = m_hLevelService.getLevelImage(iLevelIndex);
        
        show();
    }    
    
// ON EXIT    
    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        
        hide();        
    }

// SHOW
    private void show(){
        // Starting from alpha 0 and clearing running actions lets the show animation begin from
        // invisible, even if a hide was still in progress.
        color.a = 0f;
        clearActions();
        m_hShow.run();
    }
    
// HIDE
    private void hide(){
        // Alpha is forced to 1 first, so the hide always starts from fully visible even when a
        // show was interrupted.
        color.a = 1f;
        clearActions();
        m_hHide.run();
    }    
    
}
