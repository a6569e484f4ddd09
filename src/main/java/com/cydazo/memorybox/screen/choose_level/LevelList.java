/*
 * Shows one page of up to 16 level entries at a time and lets the arrow buttons page through all
 * levels known to the level service. The constructor works out the page count and creates the 16
 * entry children once; each entry gets its slot index and this list. Entering the state with a
 * choose-level event runs init, which finds the first locked level and opens the page that holds
 * the current level. While the state is active, arrow events call changePage, which keeps the page
 * in range, enables or disables the buttons and sends a page-changed event.
 */
package com.cydazo.memorybox.screen.choose_level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class LevelList
    extends GameActor {
    /**
     * Page size used by the entry array and the page arithmetic; it equals LEVEL_ENTRY_COUNT_X
     * times LEVEL_ENTRY_COUNT_Y but is not computed from them, so the three must change together.
     */
    public static final int ENTRIES_PER_PAGE = 16;
    public static final int LEVEL_ENTRY_COUNT_X = 4;
    public static final int LEVEL_ENTRY_COUNT_Y = 4;

    private final LevelService m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
    private final LevelEntry[] m_arrEntries = new LevelEntry[ENTRIES_PER_PAGE];

    private final EventService.EventListener m_hOnArrowLeft = new EventService.EventListener() {
        @Override public void onEvent(final Event hEvent) { changePage(-1); }
    };

    private final EventService.EventListener m_hOnArrowRight = new EventService.EventListener() {
        @Override public void onEvent(final Event hEvent) { changePage(1); }
    };

    private final int m_iPageCount;
    private final BottomButtonArrowLeft m_btnLeft;
    private int m_iCurrentPage;
    private final BottomButtonArrowRight m_btnRight;

    /**
     * Index of the first locked level, or -1 when init finds none; set only in init.
     */
    private int m_iBorderIndex;

    public LevelList(final BottomButtonArrowLeft btnLeft, final BottomButtonArrowRight btnRight, final RootActor hRoot) {
        super(hRoot);

        final int iLevelCount = m_hLevelService.getLevelCount();

        // Ceiling division: 33 levels give 2 + 1 = 3 pages, 32 levels give exactly 2, and 0 levels
        // give 0.
        m_iPageCount = iLevelCount / ENTRIES_PER_PAGE + (iLevelCount % ENTRIES_PER_PAGE == 0 ? 0 : 1);
        m_btnLeft = btnLeft;
        m_btnRight = btnRight;

        // Vertical space left once the ad strip, the button row and the list area are subtracted;
        // half of it is added to y below.
        final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT - Dimens.AREA_CHOOSE_LEVEL_HEIGHT;

        x = 35.0F;
        y = 630.0F + fMaxHeight / 2 - 28.0F;
        width = Dimens.AREA_CHOOSE_LEVEL_WIDTH;
        height = Dimens.AREA_CHOOSE_LEVEL_HEIGHT;
        originX = width / 2;
        originY = height / 2;

        // The entries are built only here, one per slot 0..15; a page change creates no new
        // entries.
        for (int i = 0; i < m_arrEntries.length; ++i) {
            m_arrEntries[i] = new LevelEntry(i, this, m_hRootActor);
            add(m_arrEntries[i]);
        }
    }

    @Override protected void draw(final SpriteBatch batch) { super.draw(batch); }

    /**
     * init runs only for choose-level events, so entering through any other event keeps the
     * previous page and border index; it also runs before super.onEnter.
     */
    @Override protected void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
        if (hEvent.getType() == Event.TYPE_CHOOSE_LEVEL) {
            init();
        }

        super.onEnter(hPrevious, hCurrent, hEvent);

        // The arrow listeners exist only between onEnter and onExit, so arrow events sent while
        // the screen is inactive do not change the page.
        m_hEventService.addListener(Event.TYPE_BTN_ARROW_LEFT, m_hOnArrowLeft);
        m_hEventService.addListener(Event.TYPE_BTN_ARROW_RIGHT, m_hOnArrowRight);
    }

    @Override protected void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hEventService.removeListener(Event.TYPE_BTN_ARROW_LEFT, m_hOnArrowLeft);
        m_hEventService.removeListener(Event.TYPE_BTN_ARROW_RIGHT, m_hOnArrowRight);
    }

    public int getCurrentPage() { return m_iCurrentPage; }

    public int getBorderIndex() { return m_iBorderIndex; }

    /**
     * Integer division maps a level index to its page, e.g. index 20 gives 20 / 16 = page 1.
     */
    public int getPageFromIndex(final int iIndex) { return iIndex / ENTRIES_PER_PAGE; }

    private void init() {
        m_iBorderIndex = -1;
        // The loop stops at the first locked level, so later locked levels do not move the border.
        for (int i = 0; i < m_hLevelService.getLevelCount(); ++i) {
            if (m_hLevelService.isLocked(i)) {
                m_iBorderIndex = i;
                break;
            }
        }

        final int iCurrentLevel = m_hLevelService.getCurrentLevel();
        m_iCurrentPage = getPageFromIndex(iCurrentLevel);

        // Unlike changePage, init only enables or disables the arrow buttons and does not call
        // show or hide.
        if (m_iCurrentPage == 0) {
            m_btnLeft.enableLifecycle(false);
        } else {
            m_btnLeft.enableLifecycle(true);
        }

        if (m_iCurrentPage == m_iPageCount - 1) {
            m_btnRight.enableLifecycle(false);
        } else {
            m_btnRight.enableLifecycle(true);
        }
    }

    /**
     * iModification is -1 or +1 from the arrow listeners; a target page below 0 or at or past the
     * page count returns early, changing no state and sending no event.
     */
    private void changePage(final int iModification) {
        final int iNextPage = m_iCurrentPage + iModification;

        if (iNextPage < 0 || iNextPage >= m_iPageCount) {
            return;
        }

        m_iCurrentPage = iNextPage;

        // Page 0 has no left neighbour and the last page has no right neighbour, so those buttons
        // are disabled and hidden; every other page shows both.
        if (m_iCurrentPage == 0) {
            m_btnLeft.enableLifecycle(false);
            m_btnLeft.hide();
        } else {
            m_btnLeft.enableLifecycle(true);
            m_btnLeft.show();
        }

        if (m_iCurrentPage == m_iPageCount - 1) {
            m_btnRight.enableLifecycle(false);
            m_btnRight.hide();
        } else {
            m_btnRight.enableLifecycle(true);
            m_btnRight.show();
        }

        // Sent only after a successful page change.
        m_hEventService.send(EventFactory.c(Event.TYPE_PAGE_CHANGED));
    }
}
