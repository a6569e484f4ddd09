/*
 * Wraps a GameBackground so the stage can update and draw it like any other actor. act and draw
 * pass straight through to the background, and the scale calls forward to that same background.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cydazo.memorybox.service.RootActor;

/**
 * Stage actor named after GameBackground that acts and draws a GameBackground and lets every touch
 * pass.
 */
public final class GameBackgroundProxy
    extends Actor {
    private final GameBackground m_hBackground;

    public GameBackgroundProxy(final RootActor hRoot) {
        super(GameBackground.class.getSimpleName());
        m_hBackground = new GameBackground(hRoot);
        touchable = false;
    }

    @Override
    public void act(final float delta) {
        // super.act runs the proxy's own actions before the background advances by the same delta.
        super.act(delta);
        m_hBackground.act(delta);
    }

    @Override
    public void draw(final SpriteBatch batch, final float parentAlpha) {
        // parentAlpha is not handed to the background.
        m_hBackground.draw(batch);
    }

    public void scaleUp() {
        m_hBackground.scaleUp();
    }

    public void scaleDown() {
        m_hBackground.scaleDown();
    }
}
