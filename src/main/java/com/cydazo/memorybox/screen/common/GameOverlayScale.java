/*
 * A textured overlay that starts at scale 0 and is scaled by AnimationScaleOverlay, optionally
 * after a delay, when run is called. It passes the animation's finish on to an optional outside
 * listener.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.screen.common.animation.AnimationScaleOverlay;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.RootActor;

public final class GameOverlayScale
    extends GameActor {

    /**
     * Passes on m_hAnimation rather than the argument it receives, and does nothing when no
     * outside listener was given.
     */
    private final GameAnimation.AnimationListener m_hInternalListener = new GameAnimation.AnimationListener() {
        @Override public void onAnimationFinished(final GameAnimation hAnimation) {
            if (m_hExternalListener != null) {
                m_hExternalListener.onAnimationFinished(m_hAnimation);
            }
        }
    };

    /**
     * May be null; checked before every call.
     */
    private final GameAnimation.AnimationListener m_hExternalListener;

    private final TextureRegion m_hTexture;

    private final AnimationScaleOverlay m_hAnimation;

    public GameOverlayScale(final RootActor hRoot, final String sTexture, final float fPositionX, final float fPositionY,
            final float fWidth, final float fHeight, final GameAnimation.AnimationListener hListener) {
        super(hRoot);

        m_hExternalListener = hListener;
        m_hTexture = m_hTextureService.getRegion(sTexture);

        x = fPositionX;
        y = fPositionY;
        width = fWidth;
        height = fHeight;
        // Centre origin plus zero starting scale make the overlay invisible at first and let it
        // grow out of its middle.
        originX = width / 2;
        originY = height / 2;
        scaleX = 0.f;
        scaleY = 0.f;

        m_hAnimation = new AnimationScaleOverlay(this, m_hInternalListener);
    }

    /**
     * Only moves the overlay; it does not restart or change the animation.
     */
    public void setPosition(final float fX, final float fY) {
        x = fX;
        y = fY;
    }

    public void setDelay(float fDelay) { m_hAnimation.setDelay(fDelay); }

    @Override
    protected void draw(final SpriteBatch batch) {
        if (!shouldDraw()) {
            return;
        }

        super.draw(batch);
        batch.setColor(color);
        batch.draw(m_hTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.setColor(Color.WHITE);
    }

    public void run() { m_hAnimation.run(); }
}
