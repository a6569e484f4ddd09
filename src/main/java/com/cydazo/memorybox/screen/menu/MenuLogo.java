/*
 * Menu logo actor that draws the logo texture and carries a MenuLogoCaption child built from the
 * same geometry. It starts fully transparent, runs its show animation on entering a state and its
 * hide animation on exiting.
 */
package com.cydazo.memorybox.screen.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.menu.animation.AnimationHideLogo;
import com.cydazo.memorybox.screen.menu.animation.AnimationShowLogo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

final class MenuLogo extends GameActor{

// DATA
    private final AnimationShowLogo m_hShowLogo;
    private final AnimationHideLogo m_hHideLogo;
    
    // textures
    private final TextureRegion m_hTexture;  

// CONSTRUCT
    public MenuLogo(RootActor hRoot){
        super(hRoot);
        
        m_hShowLogo = new AnimationShowLogo(this);
        m_hHideLogo = new AnimationHideLogo(this);
        
        // layout
        float YPadding = (m_hStage.height() - Dimens.MENU_AREA_HEIGHT) / 2f;
        x = 0f;
        // Same vertical centring as the menu buttons: half the stage height left over by
        // MENU_AREA_HEIGHT is added to the fixed y of 528.
        y = 528f + YPadding;
        width = Dimens.MENU_LOGO_WIDTH;
        height = Dimens.MENU_LOGO_HEIGHT;
        // A centred origin. MenuLogoCaption copies these values, so the caption uses the same
        // pivot.
        originX = width / 2f;
        originY = height / 2f;
        
        // draw tints with color, so alpha 0 keeps the texture invisible until something raises it.
        color.a = 0;
        m_hTexture = m_hTextureService.getRegion("LOGO");
        
        // The caption is created only after the layout above is set, because its constructor
        // copies x, y, size and origin from the logo.
        add(new MenuLogoCaption(hRoot, this));
    }
    
// DRAW
    @Override
    protected void draw(SpriteBatch batch) {
        if(shouldDraw()){
            batch.setColor(color);
            batch.draw(m_hTexture,
                       x, 
                       y, 
                       originX,
                       originY,         
                       width, 
                       height, 
                       scaleX, 
                       scaleY, 
                       rotation);
            batch.setColor(Color.WHITE);
        }
        
        // Runs after the logo texture and outside the shouldDraw check, so whatever it draws lands
        // above the logo and is not gated by that check.
        super.draw(batch);
    }
    
// ACTIONS
    // show
    private void show(){        
        m_hShowLogo.run();
    }
    
    // hide
    private void hide(){        
        m_hHideLogo.run();
    }

// ON ENTER
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent){
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        show();
    }

// ON EXIT
    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent){
        super.onExit(hNext, hCurrent, hEvent);
        
        hide();
    }
}
