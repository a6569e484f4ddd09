package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 9: the level image after a win, saved to the pictures folder and handed to a viewer. */
public class ImageTest extends GameTestCase
{
	private static final Uri SCANNED_IMAGE = Uri.parse("content://media/external/images/media/7");

	@Test
	public void saveWritesTheLevelImageAndViewHandsItToAViewer()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		winFirstLevel();
		final List<ShowMessageData> arrMessages = recordMessages();
		final File hImage = new File(Global.getImagePath(0));
		hImage.delete();

		tap(LEFT_X, BUTTON_Y);
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		final ShowMessageData hMessage = arrMessages.get(0);
		assertEquals(ShowMessageData.TYPE_SUCCESS, hMessage.getMessageType());
		assertEquals(string(R.string.mb_success_write_image), hMessage.getMessage());
		assertEquals("MemoryBox", hImage.getParentFile().getName());
		assertEquals(Environment.DIRECTORY_PICTURES, hImage.getParentFile().getParentFile().getName());
		assertEquals(455, BitmapFactory.decodeFile(hImage.getPath()).getWidth());

		run(1000);
		tap(OK_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_VIEW_IMAGE, 2000);
		run(1000);
		tap(LEFT_X, BUTTON_Y);
		awaitState(Gamestate.TYPE_WORKING);
		awaitState(Gamestate.TYPE_VIEW_IMAGE);
		final Intent hViewer = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, hViewer.getAction());
		assertEquals(SCANNED_IMAGE, hViewer.getData());
		assertEquals("image/png", hViewer.getType());

		run(1000);
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
	}

	@Test
	public void savingWithoutExternalStorageReportsTheSdCardError()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		winFirstLevel();
		final List<ShowMessageData> arrMessages = recordMessages();

		tap(LEFT_X, BUTTON_Y);
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		final ShowMessageData hMessage = arrMessages.get(0);
		assertEquals(ShowMessageData.TYPE_ERROR, hMessage.getMessageType());
		assertEquals(string(R.string.mb_error_sdcard_missing), hMessage.getMessage());

		run(1000);
		tap(OK_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 2000);
	}

	// ----------------------------------------------------------------------

	private static final float BUTTON_Y = 78 + Dimens.BTN_BOTTOM_LEFT_HEIGHT / 2f;
	private static final float LEFT_X = 63 + Dimens.BTN_BOTTOM_LEFT_WIDTH / 2f;
	private static final float RIGHT_X = 274 + Dimens.BTN_BOTTOM_RIGHT_WIDTH / 2f;
	private static final float OK_X = 158 + Dimens.BTN_BOTTOM_MIDDLE_WIDTH / 2f;

	private String string(final int iId)
	{
		return m_hGame.get().getString(iId);
	}

	/** Records the data of every message the game asks to show from now on. */
	private static List<ShowMessageData> recordMessages()
	{
		final List<ShowMessageData> arrMessages = new ArrayList<ShowMessageData>();
		((EventService) ServiceLocator.l(9)).addListener(Event.TYPE_SHOW_MESSAGE, new EventService.EventListener()
		{
			@Override
			public void onEvent(final Event hEvent)
			{
				arrMessages.add((ShowMessageData) hEvent.getData());
			}
		});
		return arrMessages;
	}

	/** Runs frames, giving the app's worker threads real time, until the state is entered. */
	private static void awaitState(final int iState)
	{
		final long lEnd = System.currentTimeMillis() + 20000;
		while (state() != iState && System.currentTimeMillis() < lEnd)
		{
			run(50);
			try
			{
				Thread.sleep(5);
			}
			catch (final InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		assertEquals(Gamestate.getStringFromType(iState), Gamestate.getStringFromType(state()));
	}

	/** Menu, Play, Solo, the first level, then every pair uncovered until the save-image screen. */
	private void winFirstLevel()
	{
		launchToMenu();
		final float fPlayX = BtnInfo.MENU_BUTTON_X[0] + BtnInfo.MENU_BUTTON_WIDTH[0] / 2f;
		final float fPlayY = BtnInfo.MENU_BUTTON_Y[0] + (STAGE_HEIGHT - 720) / 2 + BtnInfo.MENU_BUTTON_HEIGHT[0] / 2f;
		tap(fPlayX, fPlayY);
		run(1000);
		tap(fPlayX, fPlayY);
		runUntil(Gamestate.TYPE_CHOOSE_LEVEL, 2000);
		run(1500);
		// LevelEntry's layout: the first slot, 108 x 120, at x 24 and the top of an area 536 high
		// (480 of slots) centred between the 78 and 72 high bars.
		final float fMaxHeight = STAGE_HEIGHT - 78 - 72;
		tap(24 + 54, 150 + fMaxHeight / 2 - (536 + (fMaxHeight - 536) / 3) / 2 + 480 - 60);
		runUntil(Gamestate.TYPE_GAME, 5000);
		final Game hGame = ((GameService) ServiceLocator.l(16)).getGame();
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			if (hGame.getCardState(i) == 0)
			{
				uncover(hGame, i);
				uncover(hGame, hGame.getCardMatchingIndex(i));
			}
		}
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 5000);
		run(1000);
	}

	private void uncover(final Game hGame, final int iCard)
	{
		final float fSize = (float) Dimens.MAX_PLAY_AREA_WIDTH / hGame.getCardCountX();
		final float fAreaY = (STAGE_HEIGHT - 78 - 42) / 2 + 78 - hGame.getCardCountY() * fSize / 2;
		for (int i = 0; i < 50 && hGame.getCardState(iCard) == 0; i++)
		{
			tap((hGame.getXElement(iCard) + 0.5f) * fSize, fAreaY + (hGame.getYElement(iCard) + 0.5f) * fSize);
			run(100);
		}
		assertTrue(hGame.getCardState(iCard) != 0);
	}

	/** Android's media store, as far as the scanner uses it: every scanned file gets one uri. */
	public static final class MediaStoreProvider extends ContentProvider
	{
		@Override
		public Bundle call(final String sMethod, final String sArg, final Bundle hExtras)
		{
			final Bundle hResult = new Bundle();
			hResult.putParcelable(Intent.EXTRA_STREAM, SCANNED_IMAGE);
			return hResult;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(final Uri hUri, final String[] arrProjection, final String sSelection,
				final String[] arrArgs, final String sOrder)
		{
			return null;
		}

		@Override
		public String getType(final Uri hUri)
		{
			return null;
		}

		@Override
		public Uri insert(final Uri hUri, final ContentValues hValues)
		{
			return null;
		}

		@Override
		public int delete(final Uri hUri, final String sSelection, final String[] arrArgs)
		{
			return 0;
		}

		@Override
		public int update(final Uri hUri, final ContentValues hValues, final String sSelection, final String[] arrArgs)
		{
			return 0;
		}
	}
}
