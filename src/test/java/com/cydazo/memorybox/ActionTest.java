/*
 * Checks the timing and completion rules of the action classes. Each test gives a fresh actor
 * composed actions, steps it with fixed deltas and then reads its x, y, scale and alpha. The
 * listener helper records the name of each completed action in order, so tests can assert both
 * which listeners fired and when. The app is launched to the menu before each test, and pooled
 * actions are expected to come back from the same factory calls.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeTo;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.action.OnActionCompleted;
import com.cydazo.memorybox.action.Parallel;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.action.Wait;
import com.cydazo.memorybox.service.GameActor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the action package, on actors of the running app driven frame by frame through
 * act(delta).
 */
public class ActionTest extends GameTestCase
{
	/**
	 * Tolerance for float positions, which pick up small rounding errors over several deltas.
	 */
	private static final float EPS = 1e-4f;

	private GameActor m_hActor;
	/**
	 * Listener names in firing order; JUnit makes a new test instance per test, so this list
	 * starts empty each time.
	 */
	private final List<String> m_arrCompleted = new ArrayList<String>();

	@Before
	public void startApp()
	{
		launchToMenu();
		m_hActor = new GameActor(null) {};
	}

	@Test
	public void aSequenceRunsItsActionsOneAfterAnother()
	{
		m_hActor.action(Sequence.$(MoveTo.$(100, 0, 0.5f), MoveTo.$(100, 200, 0.5f)).setCompletionListener(listener("seq")));

		// Each MoveTo takes 0.5 s, so after 0.25 s the first move is halfway: x is 50 and y is
		// still 0.
		m_hActor.act(0.25f);
		assertEquals(50, m_hActor.x, EPS);
		assertEquals(0, m_hActor.y, EPS);
		m_hActor.act(0.25f);
		assertEquals(100, m_hActor.x, EPS);
		assertEquals(0, m_hActor.y, EPS);

		// The third quarter second is the first half of the second move, which starts from y 0 and
		// so reaches 100, half of 200. The sequence's listener has not fired yet.
		m_hActor.act(0.25f);
		assertEquals(100, m_hActor.x, EPS);
		assertEquals(100, m_hActor.y, EPS);
		assertEquals(List.of(), m_arrCompleted);

		m_hActor.act(0.25f);
		assertEquals(200, m_hActor.y, EPS);
		assertEquals(List.of("seq"), m_arrCompleted);
		assertEquals(false, m_hActor.hasPendingActions());
	}

	@Test
	public void aDelayWaitsThenRunsItsActionWithTheTimeLeftOver()
	{
		m_hActor.action(Delay.$(MoveTo.$(100, 0, 1f), 0.5f));

		// 0.4 s is still inside the 0.5 s delay. The next 0.2 s ends at 0.6 s, so the move has run
		// 0.1 of its 1 s and x is 10; after 0.5 s more it has run 0.6 s and x is 60.
		m_hActor.act(0.4f);
		assertEquals(0, m_hActor.x, EPS);
		m_hActor.act(0.2f); // 0.1 s past the delay
		assertEquals(10, m_hActor.x, EPS);
		m_hActor.act(0.5f);
		assertEquals(60, m_hActor.x, EPS);
	}

	@Test
	public void aListenerOnANestedActionFiresWhenThatActionEnds()
	{
		// Sequence( Parallel( fade 0.2 s [fade], Delay 0.1 s ( scale 0.2 s [scale] ) ), wait 0.2 s [wait] )
		final GameAction hFade = FadeTo.$(0f, 0.2f).setCompletionListener(listener("fade"));
		final GameAction hScale = ScaleTo.$(2f, 2f, 0.2f).setCompletionListener(listener("scale"));
		final GameAction hWait = Wait.$(0.2f).setCompletionListener(listener("wait"));
		m_hActor.action(Sequence.$(Parallel.$(hFade, Delay.$(hScale, 0.1f)), hWait).setCompletionListener(listener("all")));

		// At 0.2 s the fade ends, and since the delay ended at 0.1 s the scale is already halfway.
		// The next 0.1 s ends the scale and with it the parallel, so the wait runs from 0.3 s and
		// its listener, then the sequence's, fire at 0.5 s.
		m_hActor.act(0.2f);
		assertEquals(List.of("fade"), m_arrCompleted);
		m_hActor.act(0.1f);
		assertEquals(2f, m_hActor.scaleX, EPS);
		assertEquals(List.of("fade", "scale"), m_arrCompleted);
		m_hActor.act(0.1f);
		assertEquals(List.of("fade", "scale"), m_arrCompleted);
		m_hActor.act(0.1f);
		assertEquals(List.of("fade", "scale", "wait", "all"), m_arrCompleted);
	}

	@Test
	public void clearActionsFinishesPendingActionsAndEachListenerFiresOnce()
	{
		m_hActor.action(Sequence.$(Wait.$(1f).setCompletionListener(listener("wait")),
				Delay.$(FadeTo.$(0f, 1f).setCompletionListener(listener("fade")), 1f)).setCompletionListener(listener("seq")));
		m_hActor.action(Parallel.$(MoveTo.$(10, 10, 1f).setCompletionListener(listener("move"))));
		m_hActor.act(0.5f);

		// At 0.5 s the wait is half done and the delayed fade has not begun. Clearing fires all
		// four listeners in an order the test does not fix, hence the sort.
		m_hActor.clearActions();
		assertEquals(false, m_hActor.hasPendingActions());
		m_arrCompleted.sort(null);
		assertEquals(List.of("fade", "move", "seq", "wait"), m_arrCompleted);

		// After clearing, no listener fires again and alpha stays 1, so the fade that never
		// started was ended without being applied.
		m_hActor.act(2f);
		assertEquals(4, m_arrCompleted.size());
		assertEquals(1f, m_hActor.color.a, EPS);
	}

	@Test
	public void aPooledActionIsReusedWithoutItsOldListenerTargetOrActions()
	{
		final GameAction hFade = FadeTo.$(0f, 0.2f).setCompletionListener(listener("old fade"));
		final Sequence hSequence = Sequence.$(hFade);
		m_hActor.action(hSequence);
		m_hActor.act(0.2f);
		assertEquals(List.of("old fade"), m_arrCompleted);

		// The finished fade and sequence come back from their pools.
		final GameActor hOther = new GameActor(null) {};
		final GameAction hNewFade = FadeTo.$(0.5f, 0.2f);
		// Once the first fade and its sequence have finished, the factories hand back those same
		// instances.
		assertSame(hFade, hNewFade);
		final Sequence hNewSequence = Sequence.$(hNewFade);
		assertSame(hSequence, hNewSequence);
		// The reused fade runs the new actor's alpha from 1 to 0.5 over 0.2 s, giving 0.75 at 0.1
		// s. The first actor stays at 0, and the old listener does not fire again.
		hOther.action(hNewSequence.setCompletionListener(listener("new sequence")));
		hOther.act(0.1f);
		assertEquals(0.75f, hOther.color.a, EPS);
		assertEquals(0f, m_hActor.color.a, EPS);
		hOther.act(0.1f);
		assertEquals(0.5f, hOther.color.a, EPS);
		assertEquals(List.of("old fade", "new sequence"), m_arrCompleted);
	}

	private OnActionCompleted listener(final String sName)
	{
		// Each call makes a new listener, so the same name can be given to several actions.
		return new OnActionCompleted()
		{
			@Override
			public void completed(final GameAction action)
			{
				m_arrCompleted.add(sName);
			}
		};
	}
}
