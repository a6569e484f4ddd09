/*
 * Drives the app through the menu and the options screen and checks three things: the ad view's
 * visibility, the page it loads and the tracker's recorded hits. The ad view is found by walking
 * the activity's view tree. The hits are read by reflection from the tracker singleton.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydazo.memorybox.helper.CustomAdview;
import com.cydazo.memorybox.service.Gamestate;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Job 15: the ad view follows the states that show it and the app's pauses; states and buttons are tracked. */
public class AdsAndTrackingTest extends GameTestCase
{
	/** Index of the Options button in BtnInfo (PLAY HIGHSCORE OPTIONS MORE_GAMES QUIT). */
	private static final int MENU_OPTIONS = 2;

	@Test
	public void optionsShowTheAdsTheMenuHidesThemAndEveryStateAndButtonIsTracked()
	{
		launchToMenu();
		// The menu hides the ads, and each state entered so far is recorded as a page view named
		// after it.
		assertEquals(View.GONE, adView().getVisibility());
		assertTrue(hits().contains("page /STATE_INITIAL"));
		assertTrue(hits().contains("page /STATE_MENU"));

		openOptions();
		assertEquals(View.VISIBLE, adView().getVisibility());
		assertTrue(hits().contains("event Game/Click/Menu Options/0"));
		assertTrue(hits().contains("page /STATE_OPTIONS"));

		// Ok sits in the middle slot of the bottom bar, 78 above the stage's bottom.
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		// Going back to the menu hides the ad again and tracks the menu once more, as the latest
		// hit.
		runUntil(Gamestate.TYPE_MENU, 1000);
		assertEquals(View.GONE, adView().getVisibility());
		assertEquals("page /STATE_MENU", hits().get(hits().size() - 1));
	}

	@Test
	public void pausingHidesTheAdsAndResumingShowsOnlyThoseThatWereShown()
	{
		launchToMenu();
		m_hGame.pause();
		m_hGame.resume();
		// Pausing and resuming on the menu must not show the ads, which were hidden before the
		// pause.
		run(100);
		assertEquals(View.GONE, adView().getVisibility());

		openOptions();
		m_hGame.pause();
		assertEquals(View.GONE, adView().getVisibility());
		// The 100 ms of frames after resume let the app restore the ad view it hid on pause.
		m_hGame.resume();
		run(100);
		assertEquals(View.VISIBLE, adView().getVisibility());
	}

	@Test
	public void theShownAdAsksForItsScriptOverHttpsWithTheHashKeptAndListensToNoLocation()
	{
		launchToMenu();
		openOptions();
		// The ad view's first child is a WebView; the HTML last loaded into it holds the script
		// tag checked here.
		final ShadowWebView.LoadDataWithBaseURL hPage = shadowOf((WebView) adView().getChildAt(0)).getLastLoadDataWithBaseURL();
		assertTrue(hPage.data.contains("src=\"https://ad.oneriotads.com/ad.js#appId="));
		final LocationManager hLocation = (LocationManager) m_hGame.get().getSystemService(Context.LOCATION_SERVICE);
		// Showing the ad must register no location listener.
		assertTrue(shadowOf(hLocation).getLocationUpdateListeners().isEmpty());
	}

	/** Taps Options in the main menu and lets the options screen finish showing. */
	private void openOptions()
	{
		tapMenuButton(MENU_OPTIONS);
		runUntil(Gamestate.TYPE_OPTIONS, 1000);
		run(1000);
	}

	private CustomAdview adView()
	{
		// Breadth-first walk from the decor view. The list doubles as the queue: children appended
		// during the loop are still visited, because size() is read on every pass. The first ad
		// view found is returned.
		final List<View> arrViews = new ArrayList<View>();
		arrViews.add(m_hGame.get().getWindow().getDecorView());
		for (int i = 0; i < arrViews.size(); i++)
		{
			if (arrViews.get(i) instanceof CustomAdview)
			{
				return (CustomAdview) arrViews.get(i);
			}
			if (arrViews.get(i) instanceof ViewGroup)
			{
				final ViewGroup hGroup = (ViewGroup) arrViews.get(i);
				for (int j = 0; j < hGroup.getChildCount(); j++)
				{
					arrViews.add(hGroup.getChildAt(j));
				}
			}
		}
		throw new AssertionError("No ad view in the game activity");
	}

	/** The hits the tracker stand-in keeps for the session. */
	@SuppressWarnings("unchecked")
	private static List<String> hits()
	{
		// The field is declared on the tracker class itself, so that class is named for the
		// lookup.
		return (List<String>) field(GoogleAnalyticsTracker.getInstance(), GoogleAnalyticsTracker.class, "m_arrHits");
	}
}
