/*
 * Draws the game-over figure: a sad alien with a caption on it and a header at the top of its
 * body, tinted with the actor colour so the show and hide fades act on all three. It fades in when
 * its state is entered and fades out when it is exited; neither fade has a completion listener.
 * Layout is fixed in the constructor and reserves room for a row of bottom buttons as well as the
 * advertising strip.
 */
package com.cydazo.memorybox.screen.game_over;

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

final class AlienGameOver extends GameActor
{
    /*
     ***********************************************************************************************
     * DATA
     ***********************************************************************************************
     */
    private final AnimationShow m_hShow = new AnimationShow(this, null);
    private final AnimationHide m_hHide = new AnimationHide(this, null);

    private final TextureRegion m_hAlienTexture;
    private final TextureRegion m_hCaptionTexture;
    private final TextureRegion m_hHeaderTexture;

    private final float m_fSpacing;

    /*
     ***********************************************************************************************
     * CONSTRUCTOR
     ***********************************************************************************************
     */
    public AlienGameOver(RootActor hRoot)
    {
        super(hRoot);

        m_hAlienTexture = m_hTextureService.getRegion("ALIEN_SAD");
        m_hCaptionTexture = m_hTextureService.getRegion("CAPTION_TRY_AGAIN");
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_GAME_OVER");

        // Height

        float fMaxHeight = (m_hStage.height() - Dimens.ADVERTISING_HEIGHT) - Dimens.DEFAULT_BUTTON_HEIGHT;
        // Splits what is left, less the alien and header heights, into three equal gaps.
        m_fSpacing = (fMaxHeight - Dimens.ALIEN_SAD_HEIGHT - Dimens.HEADER_GAME_OVER_HEIGHT) / 3.0F;

        // Body

        width = Dimens.ALIEN_SAD_WIDTH;
        // The alien is drawn at the bottom of the body and the header flush with its top, so the
        // spacing added here widens the gap between them.
        height = 391.0F + m_fSpacing;

        originX = width / 2.0F;
        originY = height / 2.0F;
        x = 240.0F - width / 2.0F;
        // Centres the body vertically above a 150 offset: with fMaxHeight 600 and height 480, y =
        // 150 + 300 - 240 = 210.
        y = 150.0F + (fMaxHeight / 2.0F) - height / 2.0F;
    }

    /*
     ***********************************************************************************************
     * RENDERING
     ***********************************************************************************************
     */
    @Override
    protected void draw(SpriteBatch batch)
    {
        if (shouldDraw())
        {
            batch.setColor(color);

            batch.draw(m_hAlienTexture, x, y, originX, originY, Dimens.ALIEN_SAD_WIDTH, Dimens.ALIEN_SAD_HEIGHT, scaleX, scaleY, rotation);

            // The caption is placed relative to the alien's position, so it moves with the body.
            float fCaptionX = x + 226.0F;
            float fCaptionY = y + Dimens.ALIEN_SAD_HEIGHT - 102.0F;
            batch.draw(m_hCaptionTexture, fCaptionX, fCaptionY, originX, originY, Dimens.CAPTION_TRY_AGAIN_WIDTH, Dimens.CAPTION_TRY_AGAIN_HEIGHT, scaleX, scaleY, rotation);

            float fHeaderY = y + height - Dimens.HEADER_GAME_OVER_HEIGHT;
            // The header's x is a fixed screen coordinate, not an offset from x.
            batch.draw(m_hHeaderTexture, 41.0F, fHeaderY, originX, originY, Dimens.HEADER_GAME_OVER_WIDTH, Dimens.HEADER_GAME_OVER_HEIGHT, scaleX, scaleY, rotation);

            // Resets the tint so later batch draws are not faded with this actor.
            batch.setColor(Color.WHITE);
        }
    }

    /*
     ***********************************************************************************************
     * TRANSITIONS
     ***********************************************************************************************
     */
    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);

        // Starts the fade-in each time the state is entered.
        m_hShow.run();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);

        // Runs after the base exit handling and fades the figure out.
        m_hHide.run();
    }
}
