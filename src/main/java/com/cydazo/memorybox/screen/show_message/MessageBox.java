/*
 * Message panel for the message screen: a background image, a header image chosen by message type,
 * and the message text wrapped and centred below the header. onEnter does all layout once per
 * TYPE_SHOW_MESSAGE entry and stores the header and text rectangles, which draw only reads. The
 * show animation starts on every entry and the hide animation on exit. draw needs m_hData and the
 * header texture, so the actor must be entered with such an event before it is drawn.
 */
package com.cydazo.memorybox.screen.show_message;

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

public final class MessageBox extends GameActor {
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;
    /**
     * Set first to the header's size only, then moved to its final position later in onEnter.
     */
    private final Rectangle m_recHeader = new Rectangle();
    /**
     * Text area; its y plus its height gives the top line passed to drawWrapped.
     */
    private final Rectangle m_recContent = new Rectangle();

    private final BitmapFont m_hFont;
    private final TextureRegion m_hBgTexture;
    private ShowMessageData m_hData;
    private TextureRegion m_hHeaderTexture;

    public MessageBox(final RootActor hRoot) {
        super(hRoot);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);
        
        m_hFont = m_hTextureService.getFont("font_default");
        m_hBgTexture = m_hTextureService.getRegion("BG_MESSAGE");

        width = Dimens.BG_MESSAGE_WIDTH;
        height = Dimens.BG_MESSAGE_HEIGHT;
        originX = width / 2.0f;
        originY = height / 2.0f;
        // The box is centred horizontally on the stage width. Vertically it is centred in the
        // height left after the advertising and game header bands, then raised by 120.
        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT;
        x = m_hStage.width() / 2.0f - (width / 2.0f);
        y = 120 + (fMaxHeight / 2.0f) - (height / 2.0f);
    }

    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {
            super.draw(batch);
            batch.setColor(color);
            batch.draw(
                m_hBgTexture, 
                x, y, 
                originX, originY, 
                width, height, 
                scaleX, scaleY, 
                rotation);
            // The origin passed here is the box's half-size, measured from the header's own corner
            // rather than from the header's centre.
            batch.draw(
                m_hHeaderTexture,
                m_recHeader.x, m_recHeader.y,
                originX, originY,
                m_recHeader.width, m_recHeader.height,
                scaleX, scaleY,
                rotation);
            batch.setColor(Color.WHITE);

            m_hFont.setColor(color);
            // drawWrapped takes y as the top of the text, hence content y plus height. The wrap
            // width of 7/8 of the box width must match the one used for measuring in onEnter.
            m_hFont.drawWrapped(
                batch, 
                m_hData.getMessage(), 
                m_recContent.x, 
                m_recContent.y + m_recContent.height, 
                width - (width / 8.0f),
                BitmapFont.HAlignment.CENTER);
            m_hFont.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);

        if (hEvent.getType() == Event.TYPE_SHOW_MESSAGE) {
            m_hData = (ShowMessageData)hEvent.getData();
            // Only error and success are accepted; TYPE_INVALID or any other value throws.
            switch(m_hData.getMessageType()) {
                case ShowMessageData.TYPE_ERROR:
                    m_hHeaderTexture = m_hTextureService.getRegion("HEADER_ERROR");
                    m_recHeader.set(0, 0, Dimens.HEADER_ERROR_WIDTH, Dimens.HEADER_ERROR_HEIGHT);
                    break;
                case ShowMessageData.TYPE_SUCCESS:
                    m_hHeaderTexture = m_hTextureService.getRegion("HEADER_SUCCESS");
                    m_recHeader.set(0, 0, Dimens.HEADER_SUCCESS_WIDTH, Dimens.HEADER_SUCCESS_HEIGHT);
                    break;
                default:
                    throw new RuntimeException("Unknown message type");
            }

            // The header is centred in the top third of the box. For example, with a box 300 high
            // at y 100 and a header 60 high: padding is 100, so header y = 100 + 300 - 50 - 30 =
            // 320.
            float fHeaderPadding = height / 3.0f;
            float fHeaderX = x + width / 2.0f - m_recHeader.width / 2.0f;
            float fHeaderY = y + height - fHeaderPadding / 2.0f - m_recHeader.height / 2.0f;
            m_recHeader.set(fHeaderX, 
                            fHeaderY, 
                            m_recHeader.width, 
                            m_recHeader.height);

            BitmapFont.TextBounds hBounds = m_hFont.getWrappedBounds(
                m_hData.getMessage(),
                width - (width / 8.0f));
            // Text starts 1/16 of the width in, leaving equal side margins around the 7/8 wrap
            // width. Its bottom sits one text height plus a tenth of the box height below the
            // header's bottom. For example, with header y 320, text 40 high and box 300: y = 320 -
            // 40 - 30 = 250.
            float fContentX = x + width / 16.0f;
            float fContentY = m_recHeader.y - hBounds.height - (height / 10.0f);
            m_recContent.set(fContentX, 
                             fContentY, 
                             hBounds.width, hBounds.height);
        }
        // Runs on every entry; an entry by another event type keeps the previous data and layout.
        m_hShow.run();
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }
}
