/*
 * Centred message panel for the challenge-submitted screen. The constructor fixes its size,
 * position and header rectangle once. onEnter reads the message text from a submit-success event
 * and lays it out under the header. draw paints the background, header and wrapped text, all
 * tinted by the actor's colour. The show animation runs on every enter of the state and the hide
 * animation on every exit.
 */
package com.cydazo.memorybox.screen.challenge_success;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

/**
 * The message box that is shown on the screen when a challenge has been 
 * successfully submitted.
 * 
 */
public final class MessageBox extends GameActor {
    
    /**
     * Text area, set only when a submit-success event arrives; its top edge is where the wrapped
     * message starts.
     */
    private final Rectangle m_recContent = new Rectangle();
    private final Rectangle m_recHeader = new Rectangle();
    /**
     * Holds the event data cast to String; it keeps the last message when the box is entered by
     * another event type, and stays null until a submit-success event is seen.
     */
    private String m_sMessage;

    private final BitmapFont m_hFont;
    private TextureRegion m_hHeaderTexture;
    private final TextureRegion m_hBgTexture;
    
    private final AnimationShow m_hShow = new AnimationShow(this, null);
    private final AnimationHide m_hHide = new AnimationHide(this, null);

    
    /**
     * Initializes the parent actor and the members: font and regions.
     * @param hRoot the parent actor.
     */
    public MessageBox(RootActor hRoot) {
        super(hRoot);

        m_hFont = m_hTextureService.getFont("font_default");
        m_hBgTexture = m_hTextureService.getRegion("BG_MESSAGE");
        
        width = Dimens.BG_MESSAGE_WIDTH;
        height = Dimens.BG_MESSAGE_HEIGHT;
        // Origin at the centre, so scale and rotation in draw pivot about the box's middle.
        originX = width / 2f;
        originY = height / 2f;
        
        final float TOP_BAR_HEIGHT = Dimens.ADVERTISING_HEIGHT;
        final float BOTTOM_BAR_HEIGHT = Dimens.GAME_HEADER_HEIGHT;
        
        final float fMaxHeight = m_hStage.height() - TOP_BAR_HEIGHT - BOTTOM_BAR_HEIGHT;
        x = m_hStage.width() / 2f - width / 2f;
        // Vertical placement adds both bar heights to half the free height, e.g. stage 800, bars
        // 75 and 100, box 300: free 625, y = 175 + 312.5 - 150 = 337.5.
        y = TOP_BAR_HEIGHT + BOTTOM_BAR_HEIGHT + fMaxHeight / 2f - height / 2f;
        
        // Setup the header:
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_SUCCESS");
        // Set first at 0,0 only to hold the header size, which the next lines need in order to
        // centre it.
        m_recHeader.set(0, 0, Dimens.HEADER_SUCCESS_WIDTH, Dimens.HEADER_SUCCESS_HEIGHT);
        
        final float HEADER_PADDING = height / 3f;
        
        final float HEADER_X = x + width / 2f - m_recHeader.width / 2f;
        // The header's centre sits HEADER_PADDING/2, a sixth of the box height, below the box's
        // top edge.
        final float HEADER_Y = y + height - HEADER_PADDING / 2f - m_recHeader.height / 2f;
        m_recHeader.set(HEADER_X, HEADER_Y, m_recHeader.width, m_recHeader.height);
    }
    
    
    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {
            super.draw(batch);
            
            batch.setColor(color);
            batch.draw(m_hBgTexture, x, y,
                    originX, originY, width, height, scaleX, scaleY,
                    rotation);
            // The origin is given relative to the header's own corner but points at the box
            // centre, so the header scales and rotates with the background as one piece.
            batch.draw(m_hHeaderTexture, m_recHeader.x, m_recHeader.y,
                    x + originX - m_recHeader.x, y + originY - m_recHeader.y, m_recHeader.width, m_recHeader.height, scaleX, scaleY,
                    rotation);
            // Colours go back to white afterwards because the batch and font are shared, and later
            // drawing would otherwise keep this tint.
            batch.setColor(Color.WHITE);
            
            m_hFont.setColor(color);
            m_hFont.drawWrapped(batch, m_sMessage, m_recContent.x, m_recContent.y + m_recContent.height,
                    width - width / 8f, BitmapFont.HAlignment.CENTER);
            m_hFont.setColor(Color.WHITE);
        }
    }
    
    
    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        if (hEvent.getType() == Event.TYPE_CHALLENGE_SUBMIT_SUCCESS) {
            // A non-String payload on this event type would throw ClassCastException here.
            m_sMessage = (String) hEvent.getData();
            
            final BitmapFont.TextBounds hBounds = m_hFont.getWrappedBounds(m_sMessage, width - width / 8f);
            final float CONTENT_X = x + width / 16f;
            // Subtracting the text height puts the top of the text a tenth of the box height below
            // the header's bottom edge, since draw starts at m_recContent.y + height.
            final float CONTENT_Y = m_recHeader.y - hBounds.height - height / 10f;
            m_recContent.set(CONTENT_X, CONTENT_Y, hBounds.width, hBounds.height);
        }
        
        // Runs for every entering event, not only submit-success, so the box also appears with any
        // earlier message.
        m_hShow.run();
    }
    
    
    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }
    
}
