/*
 * Draws the "BG" texture across the whole stage and can zoom it up or down through two scale
 * animations. It takes no touches. When scaled, draw moves the draw position so the enlarged image
 * stays centred on the stage.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.screen.common.animation.AnimationScaleBackgroundDown;
import com.cydazo.memorybox.screen.common.animation.AnimationScaleBackgroundUp;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;

public final class GameBackground
    extends GameActor {
    private final TextureRegion m_hTexture;

    private final AnimationScaleBackgroundUp m_hScaleUp;
    private final AnimationScaleBackgroundDown m_hScaleDown;

    public GameBackground(final RootActor hRoot) {
        super(hRoot);
        m_hTexture = m_hTextureService.getRegion("BG");
        m_hScaleUp = new AnimationScaleBackgroundUp(this);
        m_hScaleDown = new AnimationScaleBackgroundDown(this);

        final StageService hStageService = (StageService) ServiceLocator.l(Service.TYPE_STAGE);

        // The background never takes touches, so input reaches the actors above it.
        m_bTouchable = false;
        x = 0.f;
        y = 0.f;
        // Sized from the stage service, so the background always covers the full stage.
        width = hStageService.getStageWidth();
        height = hStageService.getStageHeight();
    }

    @Override
    public void draw(final SpriteBatch batch) {
        // Shifts the draw position back by half the extra size, e.g. width 480 at scaleX 1.1 gives
        // (528 - 480) / 2 = 24, so the texture is drawn from x - 24.
        if (scaleX != 1.f || scaleY != 1.f) {
            // keep the scaled background centered
            final float fHalfWidthDifference = (width * scaleX - width) / 2;
            final float fHalfHeightDifference = (height * scaleY - height) / 2;
            batch.draw(m_hTexture, x - fHalfWidthDifference, y - fHalfHeightDifference, originX, originY, width, height,
                    scaleX, scaleY, rotation);
        } else {
            batch.draw(m_hTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        }
    }

    /**
     * clearActions stops any running scale animation first, so a scale-down still in progress
     * cannot fight the new scale-up.
     */
    public void scaleUp() {
        clearActions();
        m_hScaleUp.run();
    }

    public void scaleDown() {
        clearActions();
        m_hScaleDown.run();
    }
}
