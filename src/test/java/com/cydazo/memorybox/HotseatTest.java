/*
 * Plays two-player hotseat games on a 20-card board by tapping card centres. firstCovered picks a
 * card still in play, findPair taps it with the partner from getCardMatchingIndex, and missWith
 * taps it with an unrelated covered card to pass the turn. Fixed runs give flips, solves and
 * overlays time to end. The tests record player-changed and score-changed events before play, then
 * check turns, per-player scores, where the +1 overlay sits, the winner index and the result
 * screen buttons.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.game.GameResultTwoPlayer;
import com.cydazo.memorybox.screen.common.GameOverlayScale;
import com.cydazo.memorybox.screen.game.overlay.OverlayPlusOne;
import com.cydazo.memorybox.screen.game.score.ScoreArea;
import com.cydazo.memorybox.screen.game.score.ScoreCaptionPlayer;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventScoreChanged;

import java.util.List;

import org.junit.Test;

/** Job 11: hotseat (mode 1) played through the menu, the cards and the result screens. */
public class HotseatTest extends GameTestCase
{
	/** Hotseat board: 4 x 5 cards of 120, as GameplayArea lays them out for mode 1. */
	private static final int CARD_SIZE = 120;

	@Test
	public void playersTakeTurnsAndTheOneWithMorePairsWins()
	{
		startHotseat();
		// The player on turn, from each player-changed event (321).
		final List<Integer> arrTurns = recordData(Event.TYPE_GAME_PLAYER_CHANGED, Integer.class);
		final List<Event> arrScores = record(Event.TYPE_GAME_PLAYER_SCORE_CHANGED);
		final Game hGame = game();

		// Player 1 (index 0) misses: the turn passes to player 2, whose caption lights up.
		final int iFirst = firstCovered(hGame);
		// A miss by player index 0 must send exactly one turn change, to index 1.
		missWith(hGame, iFirst);
		assertEquals(List.of(1), arrTurns);
		run(600);
		// After the caption fade, alpha 0.3 marks the player not on turn and 1.0 the player on
		// turn.
		assertEquals(0.3f, caption(0).color.a, 0.01f);
		assertEquals(1.0f, caption(1).color.a, 0.01f);

		// Player 2 finds a pair: it scores for player 2, whose header count goes up, with a +1 over
		// the second card, and player 2 keeps the turn for all the other pairs too.
		final int iCard = firstCovered(hGame);
		final int iSecond = hGame.getCardMatchingIndex(iCard);
		findPair(hGame, iCard);
		assertEquals(1, find(ScoreArea.class).get(0).getScore(1));
		final GameOverlayScale hPlusOne = find(find(OverlayPlusOne.class).get(0), GameOverlayScale.class).get(0);
		// The +1 overlay must be centred on the second card of the pair, within one pixel.
		assertEquals(cardX(hGame, iSecond, CARD_SIZE), hPlusOne.x + hPlusOne.width / 2, 1);
		assertEquals(cardY(hGame, iSecond, CARD_SIZE), hPlusOne.y + hPlusOne.height / 2, 1);

		int iPairs = 1;
		// The loop runs until firstCovered returns -1; every find keeps the turn, so arrTurns must
		// still hold only the one change. Twenty cards give 10 pairs.
		for (int i = firstCovered(hGame); i >= 0; i = firstCovered(hGame))
		{
			findPair(hGame, i);
			iPairs++;
		}
		for (int i = 0; i < iPairs; i++)
		{
			// Score events come in order, so the i-th carries player index 1 with score i + 1,
			// counting 1, 2 and so on up to 10.
			final EventScoreChanged hScore = (EventScoreChanged) arrScores.get(i);
			assertEquals(1, hScore.getPlayerIndex());
			assertEquals(i + 1, hScore.getScore());
		}
		assertEquals(10, iPairs);
		assertEquals(List.of(1), arrTurns);

		runUntil(Gamestate.TYPE_HOTSEAT_WON, 3000);
		// Winner index 1 is player 2, who found all 10 pairs.
		assertEquals(1, ((GameResultTwoPlayer) hGame.getResult()).getWinnerIndex());

		run(1000);
		tap(BOTTOM_LEFT_X, BOTTOM_Y); // Quit, left
		runUntil(Gamestate.TYPE_MENU, 2000);
	}

	@Test
	public void equalScoresTieAndPlayAgainStartsANewHotseatGame()
	{
		startHotseat();
		final List<Event> arrScores = record(Event.TYPE_GAME_PLAYER_SCORE_CHANGED);
		final Game hGame = game();

		// Player index 0 finds five pairs and then misses, and player index 1 finds the other
		// five, giving a 5 to 5 tie.
		for (int i = 0; i < 5; i++)
		{
			findPair(hGame, firstCovered(hGame));
		}
		missWith(hGame, firstCovered(hGame));
		for (int i = firstCovered(hGame); i >= 0; i = firstCovered(hGame))
		{
			findPair(hGame, i);
		}
		// Event 4 is player 0's fifth find and event 9 is player 1's fifth, so both end on 5.
		assertEquals(5, ((EventScoreChanged) arrScores.get(4)).getScore());
		assertEquals(0, ((EventScoreChanged) arrScores.get(4)).getPlayerIndex());
		assertEquals(5, ((EventScoreChanged) arrScores.get(9)).getScore());
		assertEquals(1, ((EventScoreChanged) arrScores.get(9)).getPlayerIndex());

		runUntil(Gamestate.TYPE_HOTSEAT_TIED, 3000);
		// A winner index of -1 is what a tie yields.
		assertEquals(-1, ((GameResultTwoPlayer) hGame.getResult()).getWinnerIndex());

		run(1000);
		tap(BOTTOM_RIGHT_X, BOTTOM_Y); // Play again, right
		runUntil(Gamestate.TYPE_GAME, 5000);
		// Play again must create a new Game, still in mode 1, with the scores back at 0.
		assertNotSame(hGame, game());
		assertEquals(1, game().getGameMode());
		assertEquals(0, find(ScoreArea.class).get(0).getScore(0));
	}

	// ------------------------------------------------------------------------------------------

	/** Menu: Play, then Hotseat; runs until ready-set-go is over and the game has started. */
	private void startHotseat()
	{
		launchToMenu();
		tapMenuButton(0); // Play
		run(800);
		tapMenuButton(1); // Hotseat
		runUntil(Gamestate.TYPE_GAME, 5000);
		// Waiting for the game to become active covers the ready-set-go sequence; only then are
		// taps on cards accepted.
		runUntilActive(game(), 5000);
		assertEquals(20, game().getCardCount());
	}

	/** Taps the card's centre and lets it flip. */
	private void tapCard(final Game hGame, final int iCard)
	{
		tapCard(hGame, iCard, CARD_SIZE);
		run(250);
	}

	private void findPair(final Game hGame, final int iCard)
	{
		tapCard(hGame, iCard);
		tapCard(hGame, hGame.getCardMatchingIndex(iCard));
		assertEquals(2, hGame.getCardState(iCard));
		// Both cards of a found pair reach state 2; the 700 ms let the solve animation and the +1
		// overlay end before the next tap.
		run(700); // solve and +1 overlay
	}

	/** Uncovers the card and one that does not match it. */
	private void missWith(final Game hGame, final int iCard)
	{
		int iOther = 0;
		// Scans up from 0 for the first covered card that is neither the chosen card nor its
		// partner; for card 0 with partner 1, card 2 is picked if it is still in state 0.
		while (iOther == iCard || iOther == hGame.getCardMatchingIndex(iCard) || hGame.getCardState(iOther) != 0)
		{
			iOther++;
		}
		tapCard(hGame, iCard);
		tapCard(hGame, iOther);
		// Two uncovered cards that differ leave the game in sub state 2, which the test expects
		// after a miss.
		assertEquals(2, hGame.getSubState());
		run(300);
	}

	private static int firstCovered(final Game hGame)
	{
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			// States 0 and 1 both count as still to be solved; state 2, reached when a pair is
			// found, does not.
			if (hGame.getCardState(i) == 0 || hGame.getCardState(i) == 1)
			{
				return i;
			}
		}
		return -1;
	}

	private static ScoreCaptionPlayer caption(final int iPlayer)
	{
		final List<ScoreCaptionPlayer> arrCaptions = find(ScoreCaptionPlayer.class);
		// Exactly two captions must exist so that a list index equals a player index.
		assertEquals(2, arrCaptions.size());
		return arrCaptions.get(iPlayer);
	}
}
