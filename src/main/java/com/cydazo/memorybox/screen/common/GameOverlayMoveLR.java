/*
 * A textured overlay that starts fully off-screen and is moved by AnimationMoveLROverlay when run
 * is called. Whether input is locked while it moves is passed through to the animation.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.screen.common.animation.AnimationMoveLROverlay;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class GameOverlayMoveLR
    extends GameActor {

    private final TextureRegion m_hTexture;

    private final AnimationMoveLROverlay m_hAnimation;

    public GameOverlayMoveLR(final RootActor hRoot, final String sTexture, final float fWidth, final float fHeight) {
        super(hRoot);
        m_hTexture = m_hTextureService.getRegion(sTexture);

        width = fWidth;
        height = fHeight;

        // Starts at (-width, -height), just outside the bottom-left corner, so it is not visible
        // before the animation moves it.
        x = -width;
        y = -height;

        // The origin is the centre, so scaling and rotation act around the overlay's middle.
        originX = width / 2;
        originY = height / 2;
        scaleX = 1.f;
        scaleY = 1.f;

        m_hAnimation = new AnimationMoveLROverlay(this);
    }

    public void setLockInput(final boolean bLockInput) {
        m_hAnimation.setLockInput(bLockInput);
    }

    @Override
    protected void draw(final SpriteBatch batch) {
        if (!shouldDraw()) {
            return;
        }

        // The base draw runs first, then the texture is drawn tinted by this actor's colour and
        // the batch colour is reset to white.
        super.draw(batch);
        batch.setColor(color);
        batch.draw(m_hTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.setColor(Color.WHITE);
    }

    public void run() { m_hAnimation.run(); }
}
