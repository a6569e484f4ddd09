/*
 * Picture shown on the pause screen. It runs the show animation on each entry and the hide
 * animation on each exit. Its size comes from Dimens, and its origin is at its centre so scale and
 * rotation pivot there.
 */
package com.cydazo.memorybox.screen.pause;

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

final class AlienPaused extends GameActor {
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;
    private final TextureRegion m_hTexture;

    public AlienPaused(final RootActor hRoot) {
        super(hRoot);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);

        m_hTexture = m_hTextureService.getRegion("ALIEN_PAUSED");

        // fMaxHeight is the stage height left after the advertising and button bands. The image is
        // centred in it and raised by 150. For example, with stage 800, bands 75 and 75 and height
        // 200: fMaxHeight is 650, so y = 150 + 325 - 100 = 375.
        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
        width = Dimens.ALIEN_PAUSED_WIDTH;
        height = Dimens.ALIEN_PAUSED_HEIGHT;
        originX = width / 2.0f;
        originY = height / 2.0f;
        x = 240 - width / 2.0f;
        y = 150 + fMaxHeight / 2.0f - height / 2.0f;
    }

    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {
            // Tints with the actor's colour, then resets the batch to white so later draws are
            // untinted.
            batch.setColor(color);
            batch.draw(m_hTexture, x, y, originX, originY, width, height,
                    scaleX, scaleY, rotation);
            batch.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent,
            final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        m_hShow.run();
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent,
            final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }
}
