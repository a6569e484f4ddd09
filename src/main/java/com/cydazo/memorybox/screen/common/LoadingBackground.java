/*
 * A plain scene2d actor, not a game actor, for the loading screen: it gets its TextureService
 * passed in and draws a background with an alien figure, a please-wait caption and a loading
 * header. hide fades it out over 0.42 seconds and then marks it for removal. It never takes input,
 * because every touch handler returns false and hit returns null.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.TextureService;

public final class LoadingBackground
    extends Actor {

    /**
     * Extra vertical space added to the header's y position.
     */
    private static final int HEADER_SPACING = 30;

    private final OnActionCompleted m_hOnHideListener = new OnActionCompleted() {
        @Override public void completed(final Action action) { markToRemove(true); }
    };

    private final TextureRegion m_hBackground;
    private final TextureRegion m_hAlien;
    private final TextureRegion m_hLoadingCaption;
    private final TextureRegion m_hHeaderTexture;

    public LoadingBackground(final float fX, final float fY, final float fWidth, final float fHeight,
            final TextureService hTextureService) {
        // Uses the class's simple name, "LoadingBackground", as the actor name.
        super(LoadingBackground.class.getSimpleName());

        m_hBackground = hTextureService.getRegion("BG");
        m_hAlien = hTextureService.getRegion("ALIEN_NORMAL");
        m_hLoadingCaption = hTextureService.getRegion("CAPTION_PLEASE_WAIT");
        m_hHeaderTexture = hTextureService.getRegion("HEADER_LOADING");

        touchable = false;
        x = fX;
        y = fY;
        width = fWidth;
        height = fHeight;
    }

    @Override
    public void draw(final SpriteBatch batch, final float parentAlpha) {
        // The background is drawn before setColor, so it uses whatever colour the batch already
        // had, while the other three textures take this actor's colour.
        batch.draw(m_hBackground, x, y, originX, originY, width, height, scaleX, scaleY, rotation);

        // The alien is placed from the horizontal centre, e.g. x 0 and width 480 give 240 - 167 =
        // 73, while its y uses height / 2 without adding y.
        final float fAlienX = x + width / 2 - 167.0F;
        final float fAlienY = height / 2 - 212.5F;
        batch.setColor(color);
        batch.draw(m_hAlien, fAlienX, fAlienY, originX, originY, Dimens.ALIEN_NORMAL_WIDTH, Dimens.ALIEN_NORMAL_HEIGHT,
                scaleX, scaleY, rotation);
        // Caption position is an offset from the alien, 42 to the right, and 108 below the alien's
        // top edge.
        batch.draw(m_hLoadingCaption, fAlienX + 42.0F,
                Dimens.ALIEN_NORMAL_HEIGHT + fAlienY - 108.0F,
                originX, originY, Dimens.CAPTION_PLEASE_WAIT_WIDTH, Dimens.CAPTION_PLEASE_WAIT_HEIGHT, scaleX, scaleY, rotation);

        // Header y follows the alien, e.g. height 800 gives fAlienY 187.5 and header y 425 + 187.5
        // - 80 + 30 = 562.5; its x is fixed at 65.
        final float fHeaderY = 425.0F + fAlienY - 80.0F + HEADER_SPACING;
        batch.draw(m_hHeaderTexture, 65.0F, fHeaderY, originX, originY, Dimens.HEADER_LOADING_WIDTH,
                Dimens.HEADER_LOADING_HEIGHT, scaleX, scaleY, rotation);

        batch.setColor(Color.WHITE);
    }

    public void hide() {
        // Once the fade finishes, the listener calls markToRemove(true).
        action(FadeOut.$(0.42000002F).setCompletionListener(m_hOnHideListener));
    }

    /**
     * Returning false from every touch handler, together with touchable false and a null hit, lets
     * all input pass through to the actors beneath.
     */
    @Override
    public boolean touchDown(final float x, final float y, final int pointer) { return false; }

    @Override
    public boolean touchUp(float x, float y, int pointer) { return false; }

    @Override
    public boolean touchDragged(float x, float y, int pointer) { return false; }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }
}
