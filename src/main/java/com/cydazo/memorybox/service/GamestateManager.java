/*
 * Builds the game's state machine once the gamestate service is registered. It creates the state
 * objects, attaches a screen to most of them, and registers transitions as (event id, from state,
 * to state) triples with the shared GamestateService. A transition can start from one concrete
 * state or from the service's wildcard state, and it can lead to the ignore state. The service has
 * to be found through ServiceLocator before anything else happens, so init can only run after
 * registration; ServiceManager.init calls it last for this reason. deinit does nothing.
 */
package com.cydazo.memorybox.service;

import com.cydazo.memorybox.OnExitListener;
import com.cydazo.memorybox.screen.challenge_success.ScreenChallengeSubmitSuccess;
import com.cydazo.memorybox.screen.choose_level.ScreenChooseLevel;
import com.cydazo.memorybox.screen.confirm_abort.ScreenConfirmAbort;
import com.cydazo.memorybox.screen.confirm_quit.ScreenConfirmQuit;
import com.cydazo.memorybox.screen.game.ScreenGame;
import com.cydazo.memorybox.screen.game_init.ScreenGameInit;
import com.cydazo.memorybox.screen.game_over.ScreenGameOver;
import com.cydazo.memorybox.screen.highscore.ScreenHighscore;
import com.cydazo.memorybox.screen.highscore_stored.ScreenHighscoreStored;
import com.cydazo.memorybox.screen.hotseat_tied.ScreenHotseatTied;
import com.cydazo.memorybox.screen.hotseat_won.ScreenHotseatWon;
import com.cydazo.memorybox.screen.image_save.ScreenSaveImage;
import com.cydazo.memorybox.screen.image_view.ScreenViewImage;
import com.cydazo.memorybox.screen.menu.ScreenMenu;
import com.cydazo.memorybox.screen.options.ScreenOptions;
import com.cydazo.memorybox.screen.pause.ScreenGamePaused;
import com.cydazo.memorybox.screen.show_message.ScreenShowMessage;
import com.cydazo.memorybox.screen.working.ScreenWorking;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.state.StateChallengeFinished;
import com.cydazo.memorybox.state.StateChallengeSubmitSuccess;
import com.cydazo.memorybox.state.StateChooseLevel;
import com.cydazo.memorybox.state.StateConfirmAbort;
import com.cydazo.memorybox.state.StateConfirmQuit;
import com.cydazo.memorybox.state.StateFinal;
import com.cydazo.memorybox.state.StateGame;
import com.cydazo.memorybox.state.StateGameFinished;
import com.cydazo.memorybox.state.StateGameOver;
import com.cydazo.memorybox.state.StateGamePaused;
import com.cydazo.memorybox.state.StateHighscore;
import com.cydazo.memorybox.state.StateHighscoreStored;
import com.cydazo.memorybox.state.StateHotseatTied;
import com.cydazo.memorybox.state.StateHotseatWon;
import com.cydazo.memorybox.state.StateInitGame;
import com.cydazo.memorybox.state.StateMenu;
import com.cydazo.memorybox.state.StateOptions;
import com.cydazo.memorybox.state.StateSaveImage;
import com.cydazo.memorybox.state.StateShowMessage;
import com.cydazo.memorybox.state.StateViewImage;
import com.cydazo.memorybox.state.StateWorking;

/**
 * This class is responsible for creating, initializing
 * and globally accessing {@link Gamestate}s and their {@link Screen}s.
 * It also configures and sets up transitions between {@link Gamestate}s.
 */
public final class GamestateManager
{
    /**
     * Initializes all {@link Screen}s and sets up the transitions
     * between {@link Gamestate}s.
     * 
     * @param hExitListener
     *            Exit listener handed to the final state.
     */
    public static void init(final OnExitListener hExitListener)
    {
        // locate throws IllegalStateException when TYPE_GAMESTATE has not been registered yet, so
        // this call fails unless the service was registered first. The cast assumes the registered
        // service implements GamestateService.
        final GamestateService hGamestateService = (GamestateService) ServiceLocator
            .getInstance().locate(Service.TYPE_GAMESTATE);

        // Returns whatever was passed to setInitialState before registration (ServiceManager
        // passes a new StateInitial). It is used below only as a from-state: LOADED moves it to
        // the menu, and BACK on it goes to the ignore state.
        final Gamestate hStateInitial = hGamestateService.getInitialState();

        // creation ---------------------------------------------------------
        final Gamestate hStateFinal = new StateFinal(hExitListener);
        // Each state is created exactly once. The same references act as keys in the transition
        // table, so screens and transitions must use these exact instances and not new ones.
        final Gamestate hStateMenu = new StateMenu();
        final Gamestate hStateInitGame = new StateInitGame();
        final Gamestate hStateGame = new StateGame();
        final Gamestate hStateGamePaused = new StateGamePaused();
        final Gamestate hStateConfirmAbort = new StateConfirmAbort();
        final Gamestate hStateConfirmQuit = new StateConfirmQuit();
        // Gets no screen in this method. It works as a branching point: the event posted from it
        // (SAVE_IMAGE, HOTSEAT_TIED, HOTSEAT_WON, FINISHED_CHALLENGE or GAME_OVER) picks the next
        // state.
        final Gamestate hStateGameFinished = new StateGameFinished();
        final Gamestate hStateSaveImage = new StateSaveImage();
        final Gamestate hStateViewImage = new StateViewImage();
        final Gamestate hStateHotseatTied = new StateHotseatTied();
        final Gamestate hStateHotseatWon = new StateHotseatWon();
        final Gamestate hStateFinishedChallenge = new StateChallengeFinished();
        final Gamestate hStateGameOver = new StateGameOver();
        final Gamestate hStateHighscore = new StateHighscore();
        // Is entered only through the wildcard SHOW_MESSAGE transition, so a message can interrupt
        // any state.
        final Gamestate hStateShowMessage = new StateShowMessage();
        final Gamestate hStateHighscoreStored = new StateHighscoreStored();
        final Gamestate hStateWorking = new StateWorking();
        final Gamestate hStateChallengeSubmitSuccess = new StateChallengeSubmitSuccess();
        final Gamestate hStateOptions = new StateOptions();
        final Gamestate hStateChooseLevel = new StateChooseLevel();

        // initialization ---------------------------------------------------
        hStateMenu.setScreen(new ScreenMenu(hStateMenu));
        // Kept in a local so that the same ScreenGame instance is handed to both the game state
        // and the init-game screen. The init-game screen can therefore prepare the very screen
        // object the game state shows afterwards.
        final ScreenGame hGameScreen = new ScreenGame(hStateGame);
        hStateGame.setScreen(hGameScreen);
        hStateInitGame.setScreen(new ScreenGameInit(hStateInitGame,
            hGameScreen));
        hStateGamePaused.setScreen(new ScreenGamePaused(hStateGamePaused));
        hStateConfirmAbort.setScreen(new ScreenConfirmAbort(hStateConfirmAbort));
        hStateConfirmQuit.setScreen(new ScreenConfirmQuit(hStateConfirmQuit));
        hStateGameOver.setScreen(new ScreenGameOver(hStateGameOver));
        hStateSaveImage.setScreen(new ScreenSaveImage(hStateSaveImage));
        hStateViewImage.setScreen(new ScreenViewImage(hStateViewImage));
        hStateHighscore.setScreen(new ScreenHighscore(hStateHighscore));
        hStateHotseatTied.setScreen(new ScreenHotseatTied(hStateHotseatTied));
        hStateHotseatWon.setScreen(new ScreenHotseatWon(hStateHotseatWon));
        hStateShowMessage.setScreen(new ScreenShowMessage(hStateShowMessage));
        hStateHighscoreStored.setScreen(new ScreenHighscoreStored(
            hStateHighscoreStored));
        hStateWorking.setScreen(new ScreenWorking(hStateWorking));
        hStateChallengeSubmitSuccess
            .setScreen(new ScreenChallengeSubmitSuccess(
                hStateChallengeSubmitSuccess));
        hStateOptions.setScreen(new ScreenOptions(hStateOptions));
        hStateChooseLevel.setScreen(new ScreenChooseLevel(hStateChooseLevel));

        // define transitions (event id, from state, to state) --------------
        hGamestateService.addTransition(Event.TYPE_LOADED, hStateInitial,
            hStateMenu);
        // The wildcard from-state lets QUIT reach the final state from any state. The final state
        // holds the exit listener passed to init.
        hGamestateService.addTransition(Event.TYPE_QUIT,
            hGamestateService.getWildcardState(), hStateFinal);
        hGamestateService.addTransition(Event.TYPE_SHOW_MESSAGE,
            hGamestateService.getWildcardState(), hStateShowMessage);
        hGamestateService.addTransition(Event.TYPE_WORK,
            hGamestateService.getWildcardState(), hStateWorking);
        // BACK from the wildcard leads to the quit confirmation. The next four transitions also
        // register BACK from the game, init-game, initial and working states to the ignore state,
        // and BACK from the level chooser leads to the menu. Together these are the per-state
        // exceptions to the wildcard rule.
        hGamestateService.addTransition(Event.TYPE_BACK,
            hGamestateService.getWildcardState(), hStateConfirmQuit);
        hGamestateService.addTransition(Event.TYPE_BACK, hStateGame,
            hGamestateService.getIgnoreState());
        hGamestateService.addTransition(Event.TYPE_BACK, hStateInitGame,
            hGamestateService.getIgnoreState());
        hGamestateService.addTransition(Event.TYPE_BACK, hStateInitial,
            hGamestateService.getIgnoreState());
        hGamestateService.addTransition(Event.TYPE_BACK, hStateWorking,
            hGamestateService.getIgnoreState());
        hGamestateService.addTransition(Event.TYPE_BACK, hStateChooseLevel,
            hStateMenu);
        // NEW_GAME and SHOW_OPTIONS both use the wildcard, so a game or the options screen can be
        // started from any state.
        hGamestateService.addTransition(Event.TYPE_NEW_GAME,
            hGamestateService.getWildcardState(), hStateInitGame);
        hGamestateService.addTransition(Event.TYPE_SHOW_OPTIONS,
            hGamestateService.getWildcardState(), hStateOptions);
        // Main game path. GAME_READY takes init-game to the game, GAME_PAUSED and GAME_RESUMED
        // switch between the game and the paused state, and BTN_ABORT opens the abort
        // confirmation. There, NO returns to paused and GAME_ABORTED returns to the menu.
        hGamestateService
            .addTransition(Event.TYPE_GAME_READY, hStateInitGame, hStateGame);
        hGamestateService
            .addTransition(Event.TYPE_GAME_PAUSED, hStateGame, hStateGamePaused);
        hGamestateService
            .addTransition(Event.TYPE_GAME_RESUMED, hStateGamePaused, hStateGame);
        hGamestateService.addTransition(Event.TYPE_BTN_ABORT, hStateGamePaused,
            hStateConfirmAbort);
        hGamestateService.addTransition(Event.TYPE_BTN_NO,
            hStateConfirmAbort, hStateGamePaused);
        hGamestateService.addTransition(Event.TYPE_GAME_ABORTED, hStateConfirmAbort,
            hStateMenu);
        // GAME_FINISHED is registered only from the game state, so the result branches below can
        // be reached only after a game that was running, not paused.
        hGamestateService.addTransition(Event.TYPE_GAME_FINISHED, hStateGame,
            hStateGameFinished);
        hGamestateService.addTransition(Event.TYPE_SAVE_IMAGE, hStateGameFinished,
            hStateSaveImage);
        // VIEW_IMAGE uses the wildcard, while save-image can be reached only from game-finished.
        // BTN_CONTINUE from either image state goes on to the highscore screen.
        hGamestateService.addTransition(Event.TYPE_VIEW_IMAGE,
            hGamestateService.getWildcardState(), hStateViewImage);
        hGamestateService.addTransition(Event.TYPE_HOTSEAT_TIED, hStateGameFinished,
            hStateHotseatTied);
        hGamestateService.addTransition(Event.TYPE_HOTSEAT_WON, hStateGameFinished,
            hStateHotseatWon);
        // BTN_QUIT is registered separately for the tied, won and game-over states, and each one
        // leads back to the menu.
        hGamestateService.addTransition(Event.TYPE_BTN_QUIT, hStateHotseatTied,
            hStateMenu);
        hGamestateService.addTransition(Event.TYPE_BTN_QUIT, hStateHotseatWon,
            hStateMenu);
        hGamestateService.addTransition(Event.TYPE_FINISHED_CHALLENGE,
            hStateGameFinished, hStateFinishedChallenge);
        hGamestateService.addTransition(Event.TYPE_GAME_OVER,
            hStateGameFinished, hStateGameOver);
        hGamestateService.addTransition(Event.TYPE_BTN_QUIT, hStateGameOver,
            hStateMenu);
        hGamestateService.addTransition(Event.TYPE_BTN_CONTINUE, hStateSaveImage,
            hStateHighscore);
        hGamestateService.addTransition(Event.TYPE_BTN_CONTINUE, hStateViewImage,
            hStateHighscore);
        // The working state is entered through the wildcard WORK event, and the event that ends
        // the work picks what follows: HIGHSCORE_STORED or CHALLENGE_SUBMIT_SUCCESS. Because BACK
        // is mapped to the ignore state while working, the user cannot leave with BACK before one
        // of these arrives.
        hGamestateService.addTransition(Event.TYPE_HIGHSCORE_STORED, hStateWorking,
            hStateHighscoreStored);
        hGamestateService.addTransition(Event.TYPE_CHALLENGE_SUBMIT_SUCCESS, hStateWorking,
            hStateChallengeSubmitSuccess);
        // BTN_CONTINUE is also used for the image states. Because the from-state differs, this
        // entry sends the challenge-submit-success state back to the menu instead.
        hGamestateService.addTransition(Event.TYPE_BTN_CONTINUE,
            hStateChallengeSubmitSuccess, hStateMenu);
        // The level chooser can be opened only from the menu. The BACK transition registered above
        // is its way back.
        hGamestateService.addTransition(Event.TYPE_CHOOSE_LEVEL, hStateMenu,
            hStateChooseLevel);
    }

    /**
     * Counterpart of {@link #init(OnExitListener)}; currently releases nothing.
     */
    public static void deinit()
    {
    }

}// end of class
