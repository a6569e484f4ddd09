/*
 * Base class for the app-level tests. It launches the launcher, accepts the agreement and starts
 * the game activity the launcher asks for; after that the app moves only as Robolectric's main
 * looper clock advances. Helpers turn stage positions into touch events, wait for game states in
 * 50 ms steps, and read services through ServiceLocator and private fields through reflection.
 * Compound helpers such as openChooseLevel and winLevel chain taps with waits, so each screen's
 * animations and state changes finish before the next tap.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.utils.Array;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.impl.event.Event;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as its users do: ActivityLauncher from the launcher, the agreement accepted,
 * EntryPointAndroid started, taps on the game view at stage positions (480 x 800, y up) and the
 * back key on the activity, with the frame loop driven by Robolectric's main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestCase
{
	/**
	 * Used to flip stage y, which grows upward, into screen y. It matches the configured 800dp
	 * height at mdpi, where one dp is one pixel.
	 */
	protected static final float STAGE_HEIGHT = 800;
	/** Middles of the bottom bar's buttons as BottomButtonDoubleLeft, -DoubleRight and -TrippleMiddle place them. */
	protected static final float BOTTOM_LEFT_X = 63 + Dimens.BTN_BOTTOM_LEFT_WIDTH / 2f,
			BOTTOM_RIGHT_X = 274 + Dimens.BTN_BOTTOM_RIGHT_WIDTH / 2f, BOTTOM_MIDDLE_X = 158 + Dimens.BTN_BOTTOM_MIDDLE_WIDTH / 2f;
	/** Height of the bottom bar's buttons' middle, 78 above the bottom (that of BottomButtonDoubleLeft). */
	protected static final float BOTTOM_Y = 78 + Dimens.BTN_BOTTOM_LEFT_HEIGHT / 2f;

	/**
	 * Kept so the game activity can be paused, stopped and destroyed after each test.
	 */
	protected ActivityController<ActivityLauncher> m_hLauncher;
	protected ActivityController<EntryPointAndroid> m_hGame;

	/** Launches ActivityLauncher as the launcher does; the agreement dialog is then showing. */
	protected AlertDialog launchToAgreement()
	{
		final Intent hIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup creates, starts and resumes the launcher; idle then runs what it posted, so its
		// dialog is showing when read.
		m_hLauncher = Robolectric.buildActivity(ActivityLauncher.class, hIntent).setup();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Starts the activity that the launcher asked for, if any. */
	protected void startRequestedActivity()
	{
		// Robolectric records started intents instead of starting activities, so the game activity
		// is built from the intent here. If no intent was started, m_hGame keeps its earlier
		// value.
		final Intent hNext = shadowOf(m_hLauncher.get()).getNextStartedActivity();
		if (hNext != null)
		{
			m_hGame = Robolectric.buildActivity(EntryPointAndroid.class, hNext).setup();
		}
	}

	/** Launches, accepts the agreement and runs until the main menu has shown its buttons. */
	protected void launchToMenu()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		startRequestedActivity();
		runUntil(Gamestate.TYPE_MENU, 10000);
		run(1500);
	}

	@After
	public void closeGame()
	{
		// Skips a game that is already destroyed, as after a test that called closeGame itself
		// before relaunching. The lifecycle calls go in Android's order.
		if (m_hGame != null && !m_hGame.get().isDestroyed())
		{
			m_hGame.pause().stop().destroy();
		}
	}

	protected static void idle()
	{
		// Runs the tasks due now without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the frame loop run for the given milliseconds of the app's clock. */
	protected static void run(final long lMillis)
	{
		// Advances the looper clock by lMillis and runs every task that falls due on the way,
		// including the frame loop's.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lMillis));
	}

	/** Runs frames until the state is entered, failing after the given milliseconds. */
	protected static void runUntil(final int iState, final long lMaxMillis)
	{
		// Checks every 50 ms, so the wait can end up to 50 ms after the state change. Comparing
		// names makes a failure print readable states.
		for (long l = 0; l < lMaxMillis && state() != iState; l += 50)
		{
			run(50);
		}
		assertEquals(Gamestate.getStringFromType(iState), Gamestate.getStringFromType(state()));
	}

	protected static int state()
	{
		try
		{
			// If the locator throws IllegalStateException, the state reads as TYPE_INVALID, so
			// runUntil keeps waiting instead of erroring.
			return ((GamestateService) ServiceLocator.l(Service.TYPE_GAMESTATE)).getCurrentState();
		}
		catch (final IllegalStateException e)
		{
			return Gamestate.TYPE_INVALID;
		}
	}

	/** Taps the game at a stage position, lets the press be handled and the screen react. */
	protected void tap(final float fX, final float fY)
	{
		final long lNow = SystemClock.uptimeMillis();
		// Screen pixels equal stage units here, so only y flips: stage y 100 is screen y 700.
		final float fScreenY = STAGE_HEIGHT - fY;
		m_hGame.get().dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_DOWN, fX, fScreenY, 0));
		// The 50 ms runs let the app handle the press before the release and react after it.
		run(50);
		m_hGame.get().dispatchTouchEvent(MotionEvent.obtain(lNow, lNow + 50, MotionEvent.ACTION_UP, fX, fScreenY, 0));
		run(50);
	}

	/** Presses and releases the back key on the game activity. */
	protected void back()
	{
		m_hGame.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(50);
		m_hGame.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(50);
	}

	/**
	 * Records every event of the given ids that the game sends from now on. Pooled events are
	 * reset once handled, so only their count, or the data of unpooled ones, can be read later.
	 */
	protected static List<Event> record(final int... arrIds)
	{
		// One listener per id, never removed, all adding to the same list in arrival order.
		final List<Event> arrEvents = new ArrayList<Event>();
		for (final int iId : arrIds)
		{
			((EventService) ServiceLocator.l(Service.TYPE_EVENT)).addListener(iId, new EventService.EventListener()
			{
				@Override
				public void onEvent(final Event hEvent)
				{
					arrEvents.add(hEvent);
				}
			});
		}
		return arrEvents;
	}

	/** Records the data of every event of the given id from now on, read as it arrives, before the event is reset. */
	protected static <T> List<T> recordData(final int iId, final Class<T> hType)
	{
		final List<T> arrData = new ArrayList<T>();
		((EventService) ServiceLocator.l(Service.TYPE_EVENT)).addListener(iId, new EventService.EventListener()
		{
			@Override
			public void onEvent(final Event hEvent)
			{
				// cast throws ClassCastException if the data is of another type.
				arrData.add(hType.cast(hEvent.getData()));
			}
		});
		return arrData;
	}

	/** The stage's height as the stage service gives it, which MenuButton centres the menu in. */
	protected static float stageHeight()
	{
		return ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStageHeight();
	}

	/** Taps the middle of a menu button, placed as MenuButton places it from BtnInfo. */
	protected void tapMenuButton(final int i)
	{
		// The menu is laid out for 720 units and centred vertically: on an 800 high stage the
		// padding is 40.
		final float fPadding = (stageHeight() - 720f) / 2f;
		tap(BtnInfo.MENU_BUTTON_X[i] + BtnInfo.MENU_BUTTON_WIDTH[i] / 2f,
				BtnInfo.MENU_BUTTON_Y[i] + fPadding + BtnInfo.MENU_BUTTON_HEIGHT[i] / 2f);
	}

	/** Play, then Solo, in the main menu (the Play button turns into Solo), until the entries show. */
	protected void openChooseLevel()
	{
		// The first tap turns Play into Solo; 700 ms later the same slot is tapped again, now as
		// Solo.
		tapMenuButton(0);
		run(700);
		tapMenuButton(0);
		runUntil(Gamestate.TYPE_CHOOSE_LEVEL, 500);
		// The 16 entries fade in one after another, the last after about 0.6 s.
		run(700);
	}

	/**
	 * Taps a slot of the choose level page: LevelEntry lays out 4 x 4 slots of 108 x 120 from x 24,
	 * in an area 536 high (480 of slots) centred between the 78 high advertising bar and the 72 high button bar.
	 */
	protected void tapLevel(final int iSlot)
	{
		// With bars of 78 and 72 the area is 650 high. The spacing is then (650 - 536) / 3 = 38,
		// and the area's bottom is 150 + 325 - 287 = 188.
		final float fMaxHeight = STAGE_HEIGHT - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
		final float fSpacing = (fMaxHeight - 536) / 3;
		final float fAreaY = Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT + fMaxHeight / 2
				- (536 + fSpacing) / 2;
		// Slots fill rows left to right from the top, and y grows upward, so a higher row index
		// sits lower. For example, slot 5 is column 1, row 1: x is 24 + 108 + 54 = 186, and it
		// sits 120 below row 0.
		tap(24 + (iSlot % 4) * 108 + 108 / 2f, fAreaY + Dimens.AREA_CHOOSE_LEVEL_HEIGHT - (iSlot / 4) * 120 - 120 / 2f);
	}

	/**
	 * From the menu: Play, Solo, the level in the given slot of the page the chooser opens on, then
	 * every pair uncovered; returns the game once the save-image screen has shown.
	 */
	protected Game winLevel(final int iSlot)
	{
		tapMenuButton(0);
		run(1000);
		tapMenuButton(0);
		runUntil(Gamestate.TYPE_CHOOSE_LEVEL, 2000);
		run(1500);
		tapLevel(iSlot);
		runUntil(Gamestate.TYPE_GAME, 5000);
		final Game hGame = game();
		winGame(hGame);
		// A won solo game leads to the save-image screen.
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 5000);
		run(1000);
		return hGame;
	}

	/** The game being played. */
	protected static Game game()
	{
		return ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame();
	}

	/** The level service, which keeps the current level and the levels' highscores. */
	protected static LevelService levels()
	{
		return (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
	}

	/** Runs frames until READY SET GO has started the game, failing after the given milliseconds. */
	protected static void runUntilActive(final Game hGame, final long lMaxMillis)
	{
		for (long l = 0; l < lMaxMillis && hGame.getState() != 1; l += 50)
		{
			run(50);
		}
		assertEquals(1, hGame.getState());
		// The cards' show animations end soon after.
		run(300);
	}

	/** The x of a card's middle, for cards of the given size laid out from the left edge. */
	protected static float cardX(final Game hGame, final int iCard, final float fSize)
	{
		// Columns start at x 0: for cards 96 wide, column 2 has its middle at 240.
		return (hGame.getXElement(iCard) + 0.5f) * fSize;
	}

	/** The y of a card's middle: GameplayArea centres the board between the 78 high bottom bar and the 42 high header. */
	protected static float cardY(final Game hGame, final int iCard, final float fSize)
	{
		// The board's bottom is the middle of the area between the two bars, 418, less half the
		// board's height. For 5 rows of 96 the board starts at 178, and row 0's middle is 226.
		final float fAreaY = (STAGE_HEIGHT - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT) / 2
				+ Dimens.ADVERTISING_HEIGHT - hGame.getCardCountY() * fSize / 2;
		return fAreaY + (hGame.getYElement(iCard) + 0.5f) * fSize;
	}

	/** Taps the middle of a card of the given size. */
	protected void tapCard(final Game hGame, final int iCard, final float fSize)
	{
		tap(cardX(hGame, iCard, fSize), cardY(hGame, iCard, fSize));
	}

	/** Taps a card, on a board as wide as the play area, until it is uncovered. */
	protected void uncover(final Game hGame, final int iCard)
	{
		// Card size is the play area width divided by the number of columns. Taps repeat up to 50
		// times, 100 ms apart, until the card's state leaves 0.
		final float fSize = (float) Dimens.MAX_PLAY_AREA_WIDTH / hGame.getCardCountX();
		for (int i = 0; i < 50 && hGame.getCardState(iCard) == 0; i++)
		{
			tapCard(hGame, iCard, fSize);
			run(100);
		}
		assertTrue(hGame.getCardState(iCard) != 0);
	}

	/** Uncovers every covered card and then its match. */
	protected void winGame(final Game hGame)
	{
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			// A card already uncovered as the match of an earlier one is skipped.
			if (hGame.getCardState(i) == 0)
			{
				uncover(hGame, i);
				uncover(hGame, hGame.getCardMatchingIndex(i));
			}
		}
	}

	/** How often the sound service's pool has played the given raw sound. */
	protected static int plays(final int iSound)
	{
		// m_hSounds is looked up on the sound service's own class, not on a superclass.
		final SoundPool hPool = (SoundPool) field(ServiceLocator.l(Service.TYPE_SOUND), "m_hSounds");
		return shadowOf(hPool).getResourcePlaybacks(iSound).size();
	}

	/** The screen the stage holds for the given state. */
	protected static GameScreen screen(final int iState)
	{
		// The stage names each screen actor after its state id, as a string.
		return (GameScreen) ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage().findActor(String.valueOf(iState));
	}

	/** The children of an actor, in the order it holds them. */
	@SuppressWarnings("unchecked")
	protected static List<GameActor> children(final GameActor hActor)
	{
		// The field is read as declared on GameActor, so this works for any subclass. The libGDX
		// Array is copied, so later changes to the actor do not change the result.
		final Array<GameActor> arrChildren = (Array<GameActor>) field(hActor, GameActor.class, "m_arrChildren");
		final List<GameActor> arrResult = new ArrayList<GameActor>();
		for (int i = 0; i < arrChildren.size; i++)
		{
			arrResult.add(arrChildren.get(i));
		}
		return arrResult;
	}

	/** The actors of a class on the game screen, in the order the screen holds them. */
	protected static <T> List<T> find(final Class<T> hClass)
	{
		return find(screen(Gamestate.TYPE_GAME).getRoot(), hClass);
	}

	/** The actor and those under it that are of a class, parents before their children. */
	protected static <T> List<T> find(final GameActor hActor, final Class<T> hClass)
	{
		// Pre-order, depth-first walk through children().
		final List<T> arrFound = new ArrayList<T>();
		if (hClass.isInstance(hActor))
		{
			arrFound.add(hClass.cast(hActor));
		}
		for (final GameActor hChild : children(hActor))
		{
			arrFound.addAll(find(hChild, hClass));
		}
		return arrFound;
	}

	/** Reads a field, private or not, declared by the object's own class. */
	protected static Object field(final Object hObject, final String sName)
	{
		return field(hObject, hObject.getClass(), sName);
	}

	/** Reads a field, private or not, declared by the given class. */
	protected static Object field(final Object hObject, final Class<?> hClass, final String sName)
	{
		try
		{
			// getDeclaredField sees only fields of that exact class, not inherited ones, hence the
			// overload that takes the class. A missing field fails the test with an
			// AssertionError.
			final Field hField = hClass.getDeclaredField(sName);
			hField.setAccessible(true);
			return hField.get(hObject);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
