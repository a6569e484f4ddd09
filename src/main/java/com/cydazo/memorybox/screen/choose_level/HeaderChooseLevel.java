/*
 * Title image of the choose-level screen, placed just above the level-entry area using the same
 * layout formula as LevelEntry. It starts fully transparent, runs its show animation on entering
 * the state and its hide animation on leaving.
 */
package com.cydazo.memorybox.screen.choose_level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

/**
 * The implementation of the choose level header.
 * 
 */
public final class HeaderChooseLevel extends GameActor {
    
    // The header's textures:
    private final TextureRegion m_hTexture = m_hTextureService.getRegion("HEADER_CHOOSE_LEVEL");
    
    // The header's animations:
    private final AnimationShow m_hShow = new AnimationShow(this, null);
    private final AnimationHide m_hHide = new AnimationHide(this, null);
    
    
    public HeaderChooseLevel(RootActor hRoot) {
        super(hRoot);        
 
        final float TOP_BAR_HEIGHT = Dimens.ADVERTISING_HEIGHT;
        final float BOTTOM_BAR_HEIGHT = Dimens.DEFAULT_BUTTON_HEIGHT;
        
        final float fMaxHeight = m_hStage.height() - TOP_BAR_HEIGHT - BOTTOM_BAR_HEIGHT;
        // The level area is taken as 536 units tall; a third of the remaining free height becomes
        // the spacing.
        final float fAreaHeight = 536;
        final float HEIGHT_SPACING = (fMaxHeight - fAreaHeight) / 3;
        // E.g. stage 800, bars 75 and 100: free 625, spacing (625 - 536) / 3 ≈ 29.7, area y = 175
        // + 312.5 - 282.8 ≈ 204.7.
        final float fAreaChooseLevelY = TOP_BAR_HEIGHT + BOTTOM_BAR_HEIGHT + fMaxHeight / 2f - (fAreaHeight + HEIGHT_SPACING) / 2f; 
        x = 35;
        // The header's bottom sits one spacing above the top of the area, while x is fixed at 35
        // rather than centred.
        y = Dimens.AREA_CHOOSE_LEVEL_HEIGHT + fAreaChooseLevelY + HEIGHT_SPACING;
        width = Dimens.HEADER_CHOOSE_LEVEL_WIDTH;
        height = Dimens.HEADER_CHOOSE_LEVEL_HEIGHT;
        originX = width / 2f;
        // Centre origin, so scale and rotation in draw pivot about the header's middle.
        originY = height / 2f;
        
        // Init the alpha value:
        color.a = 0;
    }
    
    
    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {            
            batch.setColor(color);
            // The fixed size repeats width and height from the constructor, through the same Dimens.
            batch.draw(m_hTexture, x, y, originX, originY,
                    Dimens.HEADER_CHOOSE_LEVEL_WIDTH, Dimens.HEADER_CHOOSE_LEVEL_HEIGHT, scaleX, scaleY, rotation);
            // Resets the shared batch colour so later drawing does not inherit this header's
            // alpha.
            batch.setColor(Color.WHITE);
        }
    }
    
    
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        show();
    }
    
    
    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        hide();
    }
    
    
    private void show() {
        // Actions are cleared before each run in both show and hide, so a show started during a
        // hide, or the reverse, does not leave the other one queued.
        clearActions();
        m_hShow.run();
    }
    
    
    private void hide() {
        clearActions();
        m_hHide.run();
    }
    
}
