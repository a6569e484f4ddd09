/*
 * Game screen that builds the play view for a chosen mode, scaling the shared background up on
 * entry and down on exit. prepareGame creates a GameManager for the mode, takes its Game, creates
 * the GameplayArea, and puts the mode's header actors ahead of it in a list. That list replaces
 * the root actor's children, and a TYPE_GAME_READY event is then sent so the new actors can start.
 * The level service fetched in the constructor is used only in mode 0, to load the current level's
 * image.
 */
package com.cydazo.memorybox.screen.game;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.game.GameManager;
import com.cydazo.memorybox.screen.common.GameBackground;
import com.cydazo.memorybox.screen.common.GameBackgroundProxy;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.util.ArrayList;

public final class ScreenGame extends GameScreen {

    private final LevelService m_hLevelService;

    public ScreenGame(final Gamestate hState) {
        super(hState);
        m_hLevelService = (LevelService)ServiceLocator.l(Service.TYPE_LEVEL);
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        // The background actor is looked up by GameBackground's simple class name and must be a
        // GameBackgroundProxy, or the cast fails.
        super.onEnter(hPrevious, hCurrent, hEvent);
        ((GameBackgroundProxy)m_hStage.findActor(GameBackground.class.getSimpleName())).scaleUp();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        ((GameBackgroundProxy)m_hStage.findActor(GameBackground.class.getSimpleName())).scaleDown();
    }

    public void prepareGame(final int iGameMode) {
        final GameManager hGameManager = new GameManager(iGameMode);
        final Game hGame = hGameManager.getGame();
        final ArrayList<GameActor> arrActors = new ArrayList<GameActor>();
        // Created before the switch because each header is built with the gameplay area's margin.
        final GameplayArea hGameplayArea = new GameplayArea(m_hRootActor, hGame);

        // Mode 0 adds a time header and the level image, mode 1 a score header and mode 2 a time
        // header. Any other value throws; for example, mode 3 gives "Invalid game mode 3".
        switch(hGame.getGameMode()) {
            case 0: {
                m_hLevelService.loadLevelImage(m_hLevelService.getCurrentLevel());
                arrActors.add(new HeaderTime(hGameplayArea.getMargin(), m_hRootActor));
                arrActors.add(new LevelImage(m_hRootActor));
                break;
            }
            case 1: {
                arrActors.add(new HeaderScore(hGameplayArea.getMargin(), m_hRootActor));
                break;
            }
            case 2: {
                arrActors.add(new HeaderTime(hGameplayArea.getMargin(), m_hRootActor));
                break;
            }
            default: {
                throw new RuntimeException("Invalid game mode " + hGame.getGameMode());
            }
        }

        // Added last, after the headers.
        arrActors.add(hGameplayArea);
        // Clearing first means a second call replaces the previous game's actors instead of adding
        // to them.
        m_hRootActor.clear();
        m_hRootActor.addAll(arrActors);

        m_hEventService.send(EventFactory.c(Event.TYPE_GAME_READY, null, 0.5f));
        // Requests a collection once the root no longer holds the previous actors.
        System.gc();
    }
}
