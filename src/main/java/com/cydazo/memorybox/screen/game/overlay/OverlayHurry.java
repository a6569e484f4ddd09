/*
 * Shows a hurry-up overlay and plays a sound the first time the game clock reports 20 or less.
 * While its state is active it listens for game-time events. The m_bRan flag limits the effect to
 * once until the state is entered again with a game-ready event, which clears it.
 */
package com.cydazo.memorybox.screen.game.overlay;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.GameOverlayMoveLR;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.SoundService;
import com.cydazo.memorybox.service.impl.event.Event;

/**
 * Overlay hurry up when player begins to run out of time.
 *
 */
public final class OverlayHurry extends GameActor {
    private final GameOverlayMoveLR m_hHurry;
    /**
     * Makes run do nothing after its first call. Only onEnter with TYPE_GAME_READY sets it back to
     * false.
     */
    private boolean m_bRan = false;

    private final SoundService m_hSoundService = (SoundService) ServiceLocator.l(Service.TYPE_SOUND);
    private final EventService.EventListener m_hOnTimeChanged = new EventService.EventListener() {
        @Override
        public void onEvent(final Event hEvent) {
            // The event data is cast to Integer and then unboxed in the comparison, so null or
            // non-Integer data throws here.
            final Integer iTime = (Integer) hEvent.getData();

            // This matches every time value at or below 20, such as 20, 19 and 18, but run acts
            // only on the first.
            if (iTime <= 20) {
                OverlayHurry.this.run();
            }
        }
    };

    public OverlayHurry(final RootActor hRoot) {
        super(hRoot);
        m_hHurry = new GameOverlayMoveLR(hRoot, "OVERLAY_HURRY", Dimens.OVERLAY_HURRY_WIDTH, Dimens.OVERLAY_HURRY_HEIGHT);
        m_hHurry.setLockInput(false);
        add(m_hHurry);
    }

    private void run() {
        if (!m_bRan) {
            m_bRan = true;
            m_hHurry.run();
            m_hSoundService.play("hurry_up");
        }
    }

    @Override
    protected void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        // Paired with the removal in onExit, so time events reach this overlay only between
        // entering and leaving its state.
        m_hEventService.addListener(Event.TYPE_GAME_TIME, m_hOnTimeChanged);

        // The flag is reset only on game-ready entries. Other entries keep an already shown hurry
        // from playing again.
        if (hEvent.getType() == Event.TYPE_GAME_READY) {
            m_bRan = false;
        }
    }

    @Override
    protected void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hEventService.removeListener(Event.TYPE_GAME_TIME, m_hOnTimeChanged);
    }
}
