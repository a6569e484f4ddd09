/*
 * Shows a +1 overlay centred on a given card. The scale overlay is created at negative coordinates
 * and moved onto the card on each run, before it plays.
 */
package com.cydazo.memorybox.screen.game.overlay;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.GameOverlayScale;
import com.cydazo.memorybox.screen.game.MemoryCard;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

/**
 * Overlay +1 shown over a card.
 *
 */
public final class OverlayPlusOne extends GameActor {
    private final GameOverlayScale m_hPlusOne;

    public OverlayPlusOne(final RootActor hRoot) {
        super(hRoot);
        // Placing it at minus its own width and height puts it just off the lower-left origin
        // until run repositions it. No completion listener is passed.
        m_hPlusOne = new GameOverlayScale(hRoot, "OVERLAY_PLUS_ONE", -Dimens.OVERLAY_PLUS_ONE_WIDTH, -Dimens.OVERLAY_PLUS_ONE_HEIGHT,
                Dimens.OVERLAY_PLUS_ONE_WIDTH, Dimens.OVERLAY_PLUS_ONE_HEIGHT, null);
        add(m_hPlusOne);
    }

    public void run(final MemoryCard hCard) {
        // Centres the overlay on the card. For example, a card at x 100 with width 80 and an
        // overlay of width 40 gives 100 + 40 - 20 = 120.
        m_hPlusOne.setPosition((hCard.x + (hCard.width / 2f)) - (m_hPlusOne.width / 2f),
                (hCard.y + (hCard.height / 2f)) - (m_hPlusOne.height / 2f));
        m_hPlusOne.run();
    }
}
