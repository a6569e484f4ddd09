/*
 * Plays READY, SET and GO overlays in turn when a game becomes ready, then requests the game
 * start. Each word is a scale overlay centred horizontally, with its centre at two thirds of the
 * stage height. All three are started at once and their staggered delays order them. Only GO
 * carries a listener, and its finish sends the start request.
 */
package com.cydazo.memorybox.screen.game.overlay;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.GameOverlayScale;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * Overlay READY SET GO! on game starting.
 *
 */
public final class OverlayReadySetGo extends GameActor {
    private final GameOverlayScale m_hReady;
    private final GameOverlayScale m_hSet;
    private final GameOverlayScale m_hGo;

    /**
     * Only GO is given this listener, so REQUEST_START_GAME is sent once, after the last word
     * finishes.
     */
    private final GameAnimation.AnimationListener m_hListener = new GameAnimation.AnimationListener() {
        @Override
        public void onAnimationFinished(final GameAnimation hAnimation) {
            m_hEventService.send(EventFactory.c(Event.REQUEST_START_GAME));
        }
    };

    public OverlayReadySetGo(final RootActor hRoot) {
        super(hRoot);
        // The y formula puts each word's centre at two thirds of stage height. For example, a
        // 900-high stage and a 120-high image give 600 - 60 = 540.
        m_hReady = new GameOverlayScale(hRoot, "OVERLAY_READY", (m_hStage.width() / 2f) - (Dimens.OVERLAY_READY_WIDTH / 2),
                ((m_hStage.height() / 3f) * 2) - (Dimens.OVERLAY_READY_HEIGHT / 2), Dimens.OVERLAY_READY_WIDTH, Dimens.OVERLAY_READY_HEIGHT, null);
        m_hSet = new GameOverlayScale(hRoot, "OVERLAY_SET", (m_hStage.width() / 2f) - (Dimens.OVERLAY_SET_WIDTH / 2),
                ((m_hStage.height() / 3f) * 2) - (Dimens.OVERLAY_SET_HEIGHT / 2), Dimens.OVERLAY_SET_WIDTH, Dimens.OVERLAY_SET_HEIGHT, null);
        m_hGo = new GameOverlayScale(hRoot, "OVERLAY_GO", (m_hStage.width() / 2f) - (Dimens.OVERLAY_GO_WIDTH / 2),
                ((m_hStage.height() / 3f) * 2) - (Dimens.OVERLAY_GO_HEIGHT / 2), Dimens.OVERLAY_GO_WIDTH, Dimens.OVERLAY_GO_HEIGHT, m_hListener);

        // The delays are 0.49 s apart and set the visible order READY, SET, GO. Changing one can
        // reorder the words or make them overlap.
        m_hReady.setDelay(0.49f);
        m_hSet.setDelay(0.98f);
        m_hGo.setDelay(1.47f);

        add(m_hReady);
        add(m_hSet);
        add(m_hGo);
    }

    /**
     * All three start in the same call, so their delays, not the order of these calls, sequence
     * them.
     */
    private void run() {
        m_hReady.run();
        m_hSet.run();
        m_hGo.run();
    }

    @Override
    protected void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);

        // Only entries caused by a game-ready event start the countdown, so entering this state
        // for any other event shows nothing.
        if (hEvent.getType() == Event.TYPE_GAME_READY) {
            run();
        }
    }

    @Override
    protected void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
    }
}
