package com.cydazo.memorybox.screen.choose_level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.choose_level.animation.AnimationHideLevel;
import com.cydazo.memorybox.screen.choose_level.animation.AnimationPressLevel;
import com.cydazo.memorybox.screen.choose_level.animation.AnimationShowLevel;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * The implementation of a level entry in the choose level screen. Level entries
 * can be locked or unlocked. Unlocked entries show the level number and the
 * highscore and can be pressed to play the level.
 * 
 */
public final class LevelEntry extends GameActor {
    
    // These constants define the time it takes a level entry to perform
    // the transformation animations.
    private static final float TRANSITION_TIME_BORDER = 0.4f;
    /**
     * Per-slot stagger for the page change: 0.2 / 16 = 0.0125 s, so slot 15 starts after about
     * 0.19 s.
     */
    private static final float TRANSITION_TIME_TRANSFORM = 0.2f;

    // The padding to use for the entry caption and score caption around the text.
    private static final float SCALE_PADDING = 2f;
    
    // The offsets for the level entry caption:
    private static final float LEVEL_CAPTION_X_OFFSET = -1;
    /**
     * Offsets are multiplied by the current scale in draw, so the caption stays in place while the
     * entry animates.
     */
    private static final float LEVEL_CAPTION_Y_OFFSET = 15;
    
    // The offsets for the level entry score:
    private static final float SCORE_CAPTION_X_OFFSET = 0;
    private static final float SCORE_CAPTION_Y_OFFSET = -32;
    
    /**
     * This is the slot within a page. Slots are laid out in rows of 4, and the shown level is page
     * * 16 + slot.
     */
    private final int m_iIndex;
    
    private final AnimationShowLevel m_hTransformIn;
    private final AnimationHideLevel m_hTransformOut;

    // The level entry's textures:
    private TextureRegion m_hCurrentTexture;
    
    // The textures this level entry can have: unlocked and locked:
    private final TextureRegion m_hUnlockedTexture = m_hTextureService.getRegion("LEVEL_UNLOCKED");
    private final TextureRegion m_hLockedTexture = m_hTextureService.getRegion("LEVEL_LOCKED");
    
    // The level entry's animations:
    private final AnimationShowLevel m_hShow = new AnimationShowLevel(this, null);
    private final AnimationHideLevel m_hHide = new AnimationHideLevel(this, null);
    private final AnimationPressLevel m_hPress = new AnimationPressLevel(this, null);
    
    // The service that manages the level data.
    private final LevelService m_hLevelService = (LevelService) 
            ServiceLocator.l(Service.TYPE_LEVEL);
    
    
    // The parent list:
    private final LevelList m_hList;
    // The fonts:
    private final BitmapFont m_hBigFont = m_hTextureService.getFont("font_big");
    private final BitmapFont m_hScoreFont = m_hTextureService.getFont("font_digits");
    private final BitmapFont.TextBounds m_hLevelCaptionBounds = new BitmapFont.TextBounds();
    private final BitmapFont.TextBounds m_hScoreCaptionBounds = new BitmapFont.TextBounds();
    /**
     * The alpha starts at 0 and is overwritten from the entry's alpha on every draw.
     */
    private final Color m_hScoreColor = new Color(0.623f, 0.8f, 0.231f, 0);
        
    // The page index of this level entry:
    private int m_iCurrentPage;
    private int m_iCurrentLevelIndex;
    private String m_sLevelCaption;
    private String m_sScoreCaption;
    
    
    // The event that is fired when the page changes.
    private final EventService.EventListener m_hOnPageChanged = new EventService.EventListener() {
        @Override
        public void onEvent(Event hEvent) {
            transform();
        }
    };
    
    
    // The animation that is fired when the out transform has finished.
    private final GameAnimation.AnimationListener m_hOnTransformedOut = new GameAnimation.AnimationListener() {
        @Override
        public void onAnimationFinished(GameAnimation hAnimation) {
            // synch runs while the entry is hidden, so the texture and captions change between the
            // out and in animations.
            synch();
            m_hTransformIn.run();
        }
    };
    
    
    /**
     * Creates a level entry instance.
     * @param iIndex the index of the level entry.
     * @param hList the level list parent.
     * @param hRoot the RootActor that is the root of the scene graph.
     */
    public LevelEntry(int iIndex, LevelList hList, RootActor hRoot) {
        super(hRoot);
        
        // Init the transform animations and the index:
        m_iIndex = iIndex;
        m_hList = hList;

        // Only the out animation has a listener; finishing the in animation triggers nothing.
        m_hTransformIn = new AnimationShowLevel(this, null);
        m_hTransformOut = new AnimationHideLevel(this, m_hOnTransformedOut);
        
        // Init the alpha value:
        color.a = 0f;
        
        // Compute the X and Y position:
        final float TOP_BAR_HEIGHT = Dimens.ADVERTISING_HEIGHT;
        final float BOTTOM_BAR_HEIGHT = Dimens.DEFAULT_BUTTON_HEIGHT;
        
        final float fMaxHeight = m_hStage.height() - TOP_BAR_HEIGHT - BOTTOM_BAR_HEIGHT;
        final float fAreaHeight = 536;
        final float HEIGHT_SPACING = (fMaxHeight - fAreaHeight) / 3;
        // This is the same layout maths as HeaderChooseLevel. Keep the two in step.
        final float fAreaChooseLevelY = TOP_BAR_HEIGHT + BOTTOM_BAR_HEIGHT + fMaxHeight / 2f - (fAreaHeight + HEIGHT_SPACING) / 2f;
        
        final float LEVEL_ENTRY_WIDTH = 108;
        final float LEVEL_ENTRY_HEIGHT = 120;
        
        // x and y are the slot centre, since draw and isHit subtract half the size. For slot 5
        // with an area y of 188: x = 24 + 108 + 54 = 186 and y = 188 + 480 - 120 - 60 = 488.
        x = 24 + (iIndex % LevelList.LEVEL_ENTRY_COUNT_X) * LEVEL_ENTRY_WIDTH + LEVEL_ENTRY_WIDTH / 2;
        y = fAreaChooseLevelY + Dimens.AREA_CHOOSE_LEVEL_HEIGHT - 
                (iIndex / LevelList.LEVEL_ENTRY_COUNT_X) * LEVEL_ENTRY_HEIGHT - LEVEL_ENTRY_HEIGHT / 2;
    }
    
    
    private void synch() {
        // Compute the actual index of the level entry:
        m_iCurrentPage = m_hList.getCurrentPage();
        // For example, page 2, slot 3 gives level index 35, which is shown as "36".
        m_iCurrentLevelIndex = m_iCurrentPage * 
                LevelList.ENTRIES_PER_PAGE + m_iIndex;
        
        // A locked level is still shown unlocked if it is the list's
        // border level:
        boolean bLocked = m_hLevelService.isLocked(m_iCurrentLevelIndex);
        // The border level always uses the unlocked texture, so it can be pressed even when the
        // service reports it locked.
        if (m_iCurrentLevelIndex == m_hList.getBorderIndex())
            bLocked = false;
        
        changeTexture(bLocked ? m_hLockedTexture : m_hUnlockedTexture);
        
        m_sLevelCaption = String.valueOf(m_iCurrentLevelIndex + 1);
        m_hLevelCaptionBounds.set(m_hBigFont.getBounds(m_sLevelCaption));
        // The padding widens the measured box by 2 so it can serve as the wrap width in draw.
        m_hLevelCaptionBounds.width += SCALE_PADDING;

        if (m_hLevelService.hasHighscore(m_iCurrentLevelIndex)) {
            int iHighscore = m_hLevelService.getHighscore(m_iCurrentLevelIndex);
            // The thresholds are strict and the division truncates. 1000 shows "1000", 1001 and
            // 1999 show "1K", and 1000000 shows "1000K".
            if (iHighscore > 1000000)
                m_sScoreCaption = String.valueOf(iHighscore / 1000000) + 'M';
            else if (iHighscore > 1000) 
                m_sScoreCaption = String.valueOf(iHighscore / 1000) + 'K';
            else
                m_sScoreCaption = String.valueOf(iHighscore);
        } else
            m_sScoreCaption = "-";
        
        m_hScoreCaptionBounds.set(m_hScoreFont.getBounds(m_sScoreCaption));
        m_hScoreCaptionBounds.width += SCALE_PADDING;
    }
    
    
    @Override
    protected void draw(SpriteBatch batch) {
        // Slots whose level index is at or past the level count draw nothing, which leaves the
        // last page partly empty.
        if (shouldDraw() && m_iCurrentLevelIndex < m_hLevelService.getLevelCount()) {
            batch.setColor(color);
            batch.draw(m_hCurrentTexture, x - width / 2f, y - height / 2f, 
                    originX, originY, width, height, scaleX, scaleY, rotation);
            batch.setColor(Color.WHITE);

            // Draw the level entry's caption:
            if (m_hCurrentTexture == m_hUnlockedTexture) {
                m_hBigFont.setColor(color);
                m_hBigFont.setScale(scaleX, scaleY);
                m_hBigFont.drawWrapped(batch, m_sLevelCaption, 
                        x - m_hLevelCaptionBounds.width * scaleX / 2f + LEVEL_CAPTION_X_OFFSET * scaleX, 
                        y + m_hLevelCaptionBounds.height * scaleY / 2f + LEVEL_CAPTION_Y_OFFSET * scaleY, 
                        m_hLevelCaptionBounds.width * scaleX, BitmapFont.HAlignment.CENTER);
                // Scale and colour go back to 1 and white so later text drawn with this font
                // starts from defaults.
                m_hBigFont.setScale(1, 1);
                m_hBigFont.setColor(Color.WHITE);

                // Keeps the score fading together with the entry.
                m_hScoreColor.a = this.color.a;
                m_hScoreFont.setColor(m_hScoreColor);
                m_hScoreFont.setScale(scaleX, scaleY);
                m_hScoreFont.drawWrapped(batch, m_sScoreCaption, 
                        x - m_hScoreCaptionBounds.width * scaleX / 2f + 
                        SCORE_CAPTION_X_OFFSET * scaleX, y + 
                        m_hScoreCaptionBounds.height * scaleY / 2f + 
                        SCORE_CAPTION_Y_OFFSET * scaleY, 
                        m_hScoreCaptionBounds.width * scaleX, BitmapFont.HAlignment.CENTER);
                m_hScoreFont.setScale(1, 1);
                m_hScoreFont.setColor(Color.WHITE);
            }
        }
    }
    
    
    /**
     * A texture other than the two known ones leaves the size unchanged, but the origin is still
     * recomputed.
     */
    private void changeTexture(TextureRegion hTexture) {
        if (hTexture == m_hLockedTexture) {
            m_hCurrentTexture = m_hLockedTexture;
            width = Dimens.LEVEL_LOCKED_WIDTH;
            height = Dimens.LEVEL_LOCKED_HEIGHT;
        } else if (hTexture == m_hUnlockedTexture) {
            m_hCurrentTexture = m_hUnlockedTexture;
            width = Dimens.LEVEL_UNLOCKED_WIDTH;
            height = Dimens.LEVEL_UNLOCKED_HEIGHT;
        }
        
        originX = width / 2f;
        originY = height / 2f;
    }
    
    
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        // This is added on enter and removed on exit. The two must stay paired so the listener is
        // registered once per visit.
        m_hEventService.addListener(Event.TYPE_PAGE_CHANGED, m_hOnPageChanged);
        
        // synch runs before show so the first visible frame already has the right texture and
        // captions.
        synch();
        show();
    }
    
    
    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hEventService.removeListener(Event.TYPE_PAGE_CHANGED, m_hOnPageChanged);
        hide();
    }
    
    
    /**
     * Triggers the show animation.
     */
    private void show() {
        clearActions();
        // Entries appear staggered by 0.025 s per slot, so slot 15 starts 0.375 s after slot 0.
        m_hShow.setDelay(m_iIndex * 0.025f);
        m_hShow.run();
    }
    
    
    /**
     * Triggers the hide animation.
     */
    private void hide() {
        m_hHide.setDelay(m_iIndex * 0.025f);
        m_hHide.run();
    }
    
    
    /**
     * Triggers the transform animation, meaning the level entry is hidden,
     * images are replaced, and the level entry is shown again.
     */
    private void transform() {
        clearActions();
        m_hTransformOut.setDelay(m_iIndex * (TRANSITION_TIME_TRANSFORM / LevelList.ENTRIES_PER_PAGE));
        m_hTransformOut.run();
    }
    
    
    @Override
    protected boolean isHit(float x, float y) {
        // Hidden, untouchable or zero-scaled entries take no touches. The bounds are half-open:
        // the left and bottom edges count as inside, the right and top edges do not.
        if (!m_bVisible || !m_bTouchable || scaleX == 0 || scaleY == 0)
            return false;
        
        if (y < this.y - height / 2f || y >= this.y + height / 2f)
            return false;
        
        else if (x < this.x - width / 2f || x >= this.x + width / 2f)
            return false;
        
        return true;
    }
    
    
    @Override
    protected boolean touchDown(float x, float y) {
        // A touch that misses returns false so it is not consumed.
        if (!isHit(x, y))
            return false;
        
        onPress();
        return true;
    }
    
    
    @Override
    protected void onPress() {
        super.onPress();
        
        // Presses on locked entries only run the base handling.
        if (m_hCurrentTexture == m_hUnlockedTexture) {
            m_hList.toTop(this);

            clearActions();
            m_hPress.run();

            // The current level is set before the event goes out, so it is already in place when
            // the event is handled.
            m_hLevelService.setCurrentLevel(m_iCurrentLevelIndex);

            m_hEventService.send(EventFactory.c(
                    Event.TYPE_NEW_GAME, Integer.valueOf(0), 0.0875f));
            m_hSoundService.play("click");
            Tracker.trackEvent("Game", "Click", "Level", m_iCurrentLevelIndex);
        }
    }

    
}
