/*
 * Covers the save-image screen reached after winning the first solo level. Save writes the level
 * picture to Pictures/MemoryBox, View scans that file and starts an ACTION_VIEW intent, and
 * missing storage or a missing viewer becomes an error message. Storage state is set through
 * ShadowEnvironment before the win. A stub provider under the "media" authority answers every scan
 * with one fixed uri, so the viewer intent can be compared against it. awaitState sleeps between
 * runs because saving and scanning finish on worker threads.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 9: the level image after a win, saved to the pictures folder and handed to a viewer. */
public class ImageTest extends GameTestCase
{
	/**
	 * The one uri every scan reports back; the viewer intent must carry exactly this.
	 */
	private static final Uri SCANNED_IMAGE = Uri.parse("content://media/external/images/media/7");

	@Test
	public void saveWritesTheLevelImageAndViewHandsItToAViewer()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers the stub under the "media" authority so the image scan reaches it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		winFirstLevel();
		final List<ShowMessageData> arrMessages = recordData(Event.TYPE_SHOW_MESSAGE, ShowMessageData.class);
		final File hImage = new File(Global.getImagePath(0));
		// Removes any image left from an earlier run, so the file checked after Save must be the
		// one just written.
		hImage.delete();

		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		final ShowMessageData hMessage = arrMessages.get(0);
		assertEquals(ShowMessageData.TYPE_SUCCESS, hMessage.getMessageType());
		assertEquals(string(R.string.mb_success_write_image), hMessage.getMessage());
		// The saved file must sit in a MemoryBox folder inside the Pictures folder.
		assertEquals("MemoryBox", hImage.getParentFile().getName());
		assertEquals(Environment.DIRECTORY_PICTURES, hImage.getParentFile().getParentFile().getName());
		// A decoded width of 455 shows that a real level image was written, not an empty file.
		assertEquals(455, BitmapFactory.decodeFile(hImage.getPath()).getWidth());

		viewSavedImage();
		awaitState(Gamestate.TYPE_VIEW_IMAGE);
		// Robolectric records the viewer intent instead of starting it, so its action, data and
		// type can be read.
		final Intent hViewer = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, hViewer.getAction());
		assertEquals(SCANNED_IMAGE, hViewer.getData());
		assertEquals("image/png", hViewer.getType());

		run(1000);
		// From the view-image screen the right button leads on to the highscore screen.
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
	}

	@Test
	public void viewingWithNoImageViewerReportsTheViewError()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// With checkActivities on, starting an activity that nothing resolves fails, which the app
		// must report as an error message.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		winFirstLevel();
		final List<ShowMessageData> arrMessages = recordData(Event.TYPE_SHOW_MESSAGE, ShowMessageData.class);
		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		viewSavedImage();
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		// Index 1 is the second message; the first is the save success.
		final ShowMessageData hMessage = arrMessages.get(1);
		assertEquals(ShowMessageData.TYPE_ERROR, hMessage.getMessageType());
		assertEquals(string(R.string.mb_error_view), hMessage.getMessage());
	}

	@Test
	public void savingWithoutExternalStorageReportsTheSdCardError()
	{
		// With storage removed, Save fails before any scan, so no media provider is set up.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		winFirstLevel();
		final List<ShowMessageData> arrMessages = recordData(Event.TYPE_SHOW_MESSAGE, ShowMessageData.class);

		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		awaitState(Gamestate.TYPE_SHOW_MESSAGE);
		final ShowMessageData hMessage = arrMessages.get(0);
		assertEquals(ShowMessageData.TYPE_ERROR, hMessage.getMessageType());
		assertEquals(string(R.string.mb_error_sdcard_missing), hMessage.getMessage());

		run(1000);
		// The middle button dismisses the error and returns to the save-image screen.
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 2000);
	}

	// ----------------------------------------------------------------------

	private String string(final int iId)
	{
		return m_hGame.get().getString(iId);
	}

	/** OK on the saved message, then View on the view-image screen, which scans the image. */
	private void viewSavedImage()
	{
		// Each pause gives a screen time before its button is tapped: OK on the message, then
		// View, which leaves the app working while it scans.
		run(1000);
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_VIEW_IMAGE, 2000);
		run(1000);
		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		awaitState(Gamestate.TYPE_WORKING);
	}

	/** Runs frames, giving the app's worker threads real time, until the state is entered. */
	private static void awaitState(final int iState)
	{
		// Twenty seconds of real time is the cap; on a timeout the assertion compares state names
		// so the failure shows which state was reached.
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
		winLevel(0);
	}

	/** Android's media store, as far as the scanner uses it: every scanned file gets one uri. */
	public static final class MediaStoreProvider extends ContentProvider
	{
		/**
		 * Every call, whatever the method, returns a bundle whose EXTRA_STREAM is SCANNED_IMAGE;
		 * all other operations return null or 0.
		 */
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
