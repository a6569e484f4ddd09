/*
 * A centred message panel for the stored-highscore state. The constructor fixes its size, its
 * position and the success header's rectangle. onEnter takes the text from a highscore-stored
 * event, measures it at the wrap width and places the content rectangle below the header. draw
 * paints the background, header and text, tinted by the actor's colour. Show and hide animations
 * run on entering and leaving the state.
 */
package com.cydazo.memorybox.screen.highscore_stored;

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
    private final AnimationHide m_hHide;
    private final AnimationShow m_hShow;
    private final TextureRegion m_hBgTexture;
    private final BitmapFont m_hFont;

    private TextureRegion m_hHeaderTexture;
    private final Rectangle m_recHeader;

    /**
     * Set only on entry with a highscore-stored event; on other events the previous text and
     * layout are kept.
     */
    private String m_sMessage;
    private final Rectangle m_recContent;

    public MessageBox(RootActor hRoot) {
        super(hRoot);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);

        m_recHeader = new Rectangle();
        m_recContent = new Rectangle();
        m_hFont = m_hTextureService.getFont("font_default");
        m_hBgTexture = m_hTextureService.getRegion("BG_MESSAGE");

        width = Dimens.BG_MESSAGE_WIDTH;
        height = Dimens.BG_MESSAGE_HEIGHT;

        originX = width / 2;
        originY = height / 2;

        // The box is centred in the height left between the advertising strip and the game header,
        // then raised by 120.
        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT;
        x = m_hStage.width() / 2 - width / 2;
        y = 120.0F + fMaxHeight / 2 - height / 2;

        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_SUCCESS");

        m_recHeader.set(0, 0, Dimens.HEADER_SUCCESS_WIDTH, Dimens.HEADER_SUCCESS_HEIGHT);

        // The header's centre sits halfway down the top third of the box. For example, a height of
        // 300 gives padding 100, putting the header centre 50 below the box top.
        float fHeaderPadding = (height / 3);
        float fHeaderX = x + width / 2 - m_recHeader.width / 2;
        float fHeaderY = y + height - fHeaderPadding / 2 - m_recHeader.height / 2;

        m_recHeader.set(fHeaderX, fHeaderY, m_recHeader.width, m_recHeader.height);
    }

    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {
            super.draw(batch);

            batch.setColor(color);
            batch.draw(m_hBgTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);

            batch.draw(m_hHeaderTexture, m_recHeader.x, m_recHeader.y, originX, originY, m_recHeader.width, m_recHeader.height, scaleX, scaleY, rotation);

            // Batch and font colours are reset to white so that later draws are not tinted.
            batch.setColor(Color.WHITE);

            m_hFont.setColor(color);
            // The wrap width matches the one used for measuring in onEnter. The text is drawn from
            // its top edge, so y plus height is passed.
            m_hFont.drawWrapped(batch, m_sMessage, m_recContent.x, m_recContent.y + m_recContent.height, width - width / 8, BitmapFont.HAlignment.CENTER);
            m_hFont.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);

        if (hEvent.getType() == Event.TYPE_HIGHSCORE_STORED) {
            m_sMessage = (String) hEvent.getData();

            // A wrap width of 7/8 of the box, started width/16 from the left, leaves equal side
            // margins of width/16.
            BitmapFont.TextBounds hBounds = m_hFont.getWrappedBounds(m_sMessage, width - width / 8);

            float fContentX = x + width / 16;
            // Subtracting the text height puts the top of the text height/10 below the header's
            // bottom edge.
            float fContentY = m_recHeader.y - hBounds.height - height / 10;

            m_recContent.set(fContentX, fContentY, hBounds.width, hBounds.height);
        }

        // The show animation runs on every entry, whatever the event type.
        m_hShow.run();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);

        m_hHide.run();
    }
}
