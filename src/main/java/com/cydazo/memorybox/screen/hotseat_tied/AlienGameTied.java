/*
 * Draws the tied-game picture for the hotseat-tied state as one actor: an alien image with a
 * play-again caption on it and a game-tied header above. The actor is vertically centred in the
 * height left after the advertising strip and a default button. The constructor computes the
 * spacing and bounds once, draw places the three textures relative to x and y, and show and hide
 * animations run on enter and exit.
 */
package com.cydazo.memorybox.screen.hotseat_tied;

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

final class AlienGameTied extends GameActor {
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;
    private final TextureRegion m_hAlienTexture;
    private final TextureRegion m_hCaptionTexture;
    private final TextureRegion m_hHeaderTexture;
    private final float m_fSpacing;

    public AlienGameTied(RootActor hRoot) {
        super(hRoot);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);
        m_hAlienTexture = m_hTextureService.getRegion("ALIEN_NORMAL");
        m_hCaptionTexture = m_hTextureService.getRegion("CAPTION_PLAY_AGAIN");
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_GAME_TIED");

        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
        // The free height is split into thirds, and one third separates the alien from the header
        // inside the actor. For example, a free height of 500 with an alien of 300 and a header of
        // 80 gives a spacing of 40.
        m_fSpacing = (fMaxHeight - Dimens.ALIEN_NORMAL_HEIGHT - Dimens.HEADER_GAME_TIED_HEIGHT) / 3;

        width = Dimens.ALIEN_NORMAL_WIDTH;
        // alien height plus header height plus spacing
        height = Dimens.ALIEN_NORMAL_HEIGHT + Dimens.HEADER_GAME_TIED_HEIGHT + m_fSpacing;

        originX = width / 2;
        originY = height / 2;

        // 240 is used as the horizontal centre, and 150 raises the vertically centred block.
        x = 240.0F - width / 2;
        y = 150.0F + fMaxHeight / 2 - height / 2;
    }

    @Override
    protected void draw(SpriteBatch batch) {
        if (shouldDraw()) {
            batch.setColor(color);
            batch.draw(m_hAlienTexture, x, y, originX, originY, Dimens.ALIEN_NORMAL_WIDTH, Dimens.ALIEN_NORMAL_HEIGHT, scaleX, scaleY, rotation);

            float fCaptionX = x + 42;
            // The caption is placed 42 right of the actor's left edge and 108 below the top of the
            // alien image.
            float fCaptionY = y + Dimens.ALIEN_NORMAL_HEIGHT - 108.0F;
            batch.draw(m_hCaptionTexture, fCaptionX, fCaptionY, originX, originY, Dimens.CAPTION_PLAY_AGAIN_WIDTH, Dimens.CAPTION_PLAY_AGAIN_HEIGHT, scaleX, scaleY, rotation);

            // The header's top lines up with the actor's top, leaving m_fSpacing between it and
            // the alien.
            float fHeaderY = y + height - Dimens.HEADER_GAME_TIED_HEIGHT;
            // The header's x is fixed at 53, so it does not follow changes to x.
            batch.draw(m_hHeaderTexture, 53.0F, fHeaderY, originX, originY, Dimens.HEADER_GAME_TIED_WIDTH, Dimens.HEADER_GAME_TIED_HEIGHT, scaleX, scaleY, rotation);

            batch.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);

        m_hShow.run();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);

        m_hHide.run();
    }
}
