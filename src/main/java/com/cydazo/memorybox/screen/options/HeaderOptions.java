/*
 * Title image at the top of the options screen. It runs the show animation on every entry and the
 * hide animation on every exit. It is sized from the Dimens header constants, centred on x = 240
 * and placed 30 units below the stage top. Its origin sits at its centre, so scale and rotation
 * pivot around the middle.
 */
package com.cydazo.memorybox.screen.options;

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

final class HeaderOptions extends GameActor {
    private static final int HEADER_SPACING = 30;

    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;
    private final TextureRegion m_hHeaderTexture;

    public HeaderOptions(final RootActor hRoot) {
        super(hRoot);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);  
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_OPTIONS");
        width = Dimens.HEADER_OPTIONS_WIDTH;
        height = Dimens.HEADER_OPTIONS_HEIGHT;
        originX = width / 2.0f;
        originY = height / 2.0f;
        // Centres on x = 240. For example, a 300-wide header starts at x = 90.
        x = 240 - (width / 2.0f);
        y = m_hStage.height() - HEADER_SPACING - height;
    }

    @Override
    protected void draw(final SpriteBatch batch) {
        // Tints with the actor's colour and resets the batch to white afterwards, so later draws
        // in the same batch are not tinted.
        if (shouldDraw()) {
            batch.setColor(color);
            // The size is passed as the Dimens constants, matching width and height; change
            // them together.
            batch.draw(
                m_hHeaderTexture,
                x, y, 
                originX, originY, 
                Dimens.HEADER_OPTIONS_WIDTH, Dimens.HEADER_OPTIONS_HEIGHT, 
                scaleX, scaleY, 
                rotation);
            batch.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        m_hShow.run();
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }
}
