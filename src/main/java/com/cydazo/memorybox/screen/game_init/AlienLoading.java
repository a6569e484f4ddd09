/*
 * Shows a loading figure while a new game is set up. On entering its state it stores the game mode
 * carried by the event and fades itself in. When that fade-in ends it logs the mode, asks the game
 * screen to prepare a game for it, then fades itself out. The actor draws an alien image, a
 * caption placed on it and a header at the top of its body, all tinted with the actor colour so
 * the fades act on all three. Size and position are worked out once, in the constructor, from the
 * stage height.
 */
package com.cydazo.memorybox.screen.game_init;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.animation.AnimationHideLong;
import com.cydazo.memorybox.screen.common.animation.AnimationShowLong;
import com.cydazo.memorybox.screen.game.ScreenGame;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

public final class AlienLoading extends GameActor
{
    /*
     ***********************************************************************************************
     * DATA
     ***********************************************************************************************
     */
    private int m_iGameMode = -1;

    /**
     * Runs when the fade-in ends; the game is prepared only at this point, and the fade-out starts
     * straight after.
     */
    private final GameAnimation.AnimationListener m_hOnShowCompleted = new GameAnimation.AnimationListener()
    {
        @Override
        public void onAnimationFinished(GameAnimation hAnimation)
        {
            Tracker.trackEvent("Game","New Game", Constants.ARR_GAME_MODE[m_iGameMode]);

            m_hGameScreen.prepareGame(m_iGameMode);
            hide();
        }
    };
    private final GameAnimation.AnimationListener m_hOnHideCompleted = new GameAnimation.AnimationListener()
    {
        @Override
        public void onAnimationFinished(GameAnimation hAnimation)
        {
        }
    };

    private final ScreenGame m_hGameScreen;
    private final TextureRegion m_hAlien;
    private final TextureRegion m_hLoadingCaption;
    private final TextureRegion m_hHeaderTexture;

    private final float m_fSpacing;

    private final AnimationShowLong m_hShow;
    private final AnimationHideLong m_hHide;

    /*
     ***********************************************************************************************
     * CONSTRUCTOR
     ***********************************************************************************************
     */
    public AlienLoading(RootActor hRoot, ScreenGame hGameScreen)
    {
        super(hRoot);

        m_hGameScreen = hGameScreen;
        m_hAlien = m_hTextureService.getRegion("ALIEN_NORMAL");
        m_hLoadingCaption = m_hTextureService.getRegion("CAPTION_PLEASE_WAIT");
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_LOADING");

        // The loading figure takes no touch input.
        m_bTouchable = false;

        // Height

        float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT;
        // Splits the free height above the advertising strip, less the alien and header heights,
        // into three equal gaps.
        m_fSpacing = (fMaxHeight - Dimens.ALIEN_NORMAL_HEIGHT - Dimens.HEADER_LOADING_HEIGHT) / 3.0F;

        // Body

        width = Dimens.ALIEN_NORMAL_WIDTH;
        // The alien is drawn at the bottom of the body and the header flush with its top, so the
        // spacing added here widens the gap between them.
        height = 395.0F + m_fSpacing;

        originX = width / 2.0F;
        originY = height / 2.0F;
        // Centres the body on x = 240; a width of 300 would give x = 90.
        x = 240.0F - width / 2.0F;
        // Centres the body vertically in the area above the advertising strip: with fMaxHeight
        // 700, advertising height 100 and height 500, y = 350 + 100 - 250 = 200, so the centre
        // sits at 450, midway between 100 and 800.
        y = (fMaxHeight / 2.0F + Dimens.ADVERTISING_HEIGHT) - height / 2.0F;

        // Animation

        m_hShow = new AnimationShowLong(this, m_hOnShowCompleted);
        m_hHide = new AnimationHideLong(this, m_hOnHideCompleted);
    }

    /*
     ***********************************************************************************************
     * RENDERING
     ***********************************************************************************************
     */
    @Override
    protected void draw(SpriteBatch batch)
    {
        if(shouldDraw())
        {
            // Tinting with the actor colour lets the alpha set by the animations fade all three
            // regions together.
            batch.setColor(color);

            batch.draw(m_hAlien, x, y, originX, originY, Dimens.ALIEN_NORMAL_WIDTH, Dimens.ALIEN_NORMAL_HEIGHT, scaleX, scaleY, rotation);
            // The caption is placed relative to the alien's position, so it moves with the body.
            float fCaptionX = x + 42.0F;
            float fCaptionY = y + Dimens.ALIEN_NORMAL_HEIGHT - 108.0F;
            batch.draw(m_hLoadingCaption, fCaptionX, fCaptionY, originX, originY, Dimens.CAPTION_PLEASE_WAIT_WIDTH, Dimens.CAPTION_PLEASE_WAIT_HEIGHT, scaleX, scaleY, rotation);

            float fHeaderY = y + height - Dimens.HEADER_LOADING_HEIGHT;
            // The header's x is a fixed screen coordinate, not an offset from x, while its y keeps
            // it flush with the top of the body.
            batch.draw(m_hHeaderTexture, 65.0F, fHeaderY, originX, originY, Dimens.HEADER_LOADING_WIDTH, Dimens.HEADER_LOADING_HEIGHT, scaleX, scaleY, rotation);

            // Resets the tint before super.draw so nothing drawn later in the batch inherits the
            // actor's alpha.
            batch.setColor(Color.WHITE);

            super.draw(batch);
        }
    }

    /*
     ***********************************************************************************************
     * TRANSITIONS
     ***********************************************************************************************
     */
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);

        show();
        // The event data must be an Integer or the cast throws; the value is read only when the
        // show animation completes.
        m_iGameMode = (Integer) hEvent.getData();
    }

    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);
    }

    /*
     ***********************************************************************************************
     * UTILITY
     ***********************************************************************************************
     */
    private void show()
    {
        // Starts fully transparent so the show animation fades in from nothing.
        color.a = 0.0F;
        m_hShow.setDelay(.3F);
        m_hShow.run();
    }

    private void hide()
    {
        m_hHide.setDelay(.3F);
        m_hHide.run();
    }
}
