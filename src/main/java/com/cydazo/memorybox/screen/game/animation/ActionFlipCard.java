/*
 * Pooled frame-by-frame action that plays one of three card flip sequences on a MemoryCard,
 * forward or in reverse, by swapping the card's current texture as time passes. Instances come
 * from the static pool through $, which picks the sequence and sets the target, duration and
 * direction. act advances the elapsed time and picks the frame, and isDone reports when the
 * elapsed time reaches the duration. finish returns the instance to the pool.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.action.ActionResetingPool;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.screen.game.CardInfo;
import com.cydazo.memorybox.screen.game.MemoryCard;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.TextureService;

import java.util.ArrayList;

final class ActionFlipCard extends GameAction {

    /**
     * Must equal the number of sequences loaded into m_arrAnimations, since it bounds the index
     * chosen in $.
     */
    private static final int CARD_FLIP_COUNT = 3;

    static final ActionResetingPool<ActionFlipCard> pool = new ActionResetingPool<ActionFlipCard>(4, 100) {
        @Override
        protected ActionFlipCard newObject() {
            return new ActionFlipCard();
        }
    };

    private float m_fTaken;
    private float m_fDuration;
    private MemoryCard m_hTarget;
    private TextureRegion[] m_arrCurrentAnimation;

    /**
     * Holds the three sequences in the order LR, BT, BLTR, filled in the constructor and again in
     * reset.
     */
    private final ArrayList<TextureRegion[]> m_arrAnimations;

    private boolean m_bReverse;

    public ActionFlipCard() {
        TextureService hTextureService = (TextureService) ServiceLocator.l(Service.TYPE_TEXTURE);
        m_arrAnimations = new ArrayList<TextureRegion[]>();
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_LR));
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_BT));
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_BLTR));
    }

    public static ActionFlipCard $(MemoryCard hTarget, float fDuration, boolean bReverse) {
        ActionFlipCard hFlipCard = pool.obtain();
        // Global.nextInt must return 0 to 2 here for the list index to be valid.
        hFlipCard.m_arrCurrentAnimation = hFlipCard.m_arrAnimations.get(Global.nextInt(CARD_FLIP_COUNT));
        hFlipCard.m_hTarget = hTarget;
        hFlipCard.m_fDuration = fDuration;
        hFlipCard.m_bReverse = bReverse;
        // Elapsed time restarts so a reused instance plays from the first frame.
        hFlipCard.m_fTaken = 0f;
        return hFlipCard;
    }

    @Override
    public void reset() {
        TextureService hTextureService = (TextureService) ServiceLocator.l(Service.TYPE_TEXTURE);
        // The sequences are fetched again from the texture service on each reset instead of being
        // kept from construction.
        m_arrAnimations.clear();
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_LR));
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_BT));
        m_arrAnimations.add(hTextureService.getCardAnimation(CardInfo.CARD_ANIMATION_BLTR));
        m_arrCurrentAnimation = null;
        m_fTaken = 0f;
        m_fDuration = 0f;
        m_hTarget = null;
        m_bReverse = false;
        super.reset();
    }

    @Override
    public void setTarget(GameActor actor) {
        m_hTarget = (MemoryCard) actor;
        // Retargeting restarts the elapsed time.
        m_fTaken = 0f;
    }

    @Override
    public void act(float delta) {
        m_fTaken += delta;

        // Once m_fTaken reaches the duration no frame is set, so the card keeps the frame shown on
        // an earlier tick.
        if(m_fTaken < m_fDuration) {
            // Frames share the duration evenly. For example, 0.126 over 6 frames gives 0.021 each,
            // so after 0.05 the forward index is 2 and the reverse index is 0.076 / 0.021, which
            // rounds down to 3.
            float fTimePerFrame = m_fDuration / m_arrCurrentAnimation.length;
            int iIndex;
            if(!m_bReverse) {
                iIndex = (int)(m_fTaken / fTimePerFrame);
            } else {
                iIndex = (int)((m_fDuration - m_fTaken) / fTimePerFrame);
            }
            // The clamps keep the index in range at the ends. For example, reverse with no time
            // elapsed gives exactly length, which is clamped to the last frame.
            if (iIndex < 0) {
                iIndex = 0;
            }
            if (iIndex >= m_arrCurrentAnimation.length) {
                iIndex = m_arrCurrentAnimation.length - 1;
            }
            m_hTarget.setCurrentTexture(m_arrCurrentAnimation[iIndex]);
        }
    }

    @Override
    public boolean isDone() {
        // A zero duration is done at once, before any frame is shown.
        return m_fTaken >= m_fDuration;
    }

    @Override
    public void finish() {
        // The instance goes back to the pool before super.finish runs and must not be used after
        // this.
        pool.free(this);
        super.finish();
    }

    @Override
    public GameAction copy() {
        // The copy shares the same frame array and target and keeps the elapsed time, so it
        // resumes at the same point.
        ActionFlipCard hCopy = pool.obtain();
        hCopy.m_arrCurrentAnimation = m_arrCurrentAnimation;
        hCopy.m_hTarget = m_hTarget;
        hCopy.m_fDuration = m_fDuration;
        hCopy.m_bReverse = m_bReverse;
        hCopy.m_fTaken = m_fTaken;
        return hCopy;
    }
}
