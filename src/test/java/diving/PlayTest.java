/*
 * Plays PlayCanvas through key presses and reads its private state with Phone.get: gameState,
 * round, roundScore, diveAction, angle and the two ImageMenus. In a dive, the difficulty menu is
 * picked first. The sequence in diveAction is then keyed in state DIRECT, and -5 locks the angle
 * in ARC, after which the game reaches SHOW_SCORE. -6 then starts the next round or opens the
 * content menu. The tests check the score formula, each content-menu action, the sequence rules
 * for each difficulty, and that returning from the menu resumes the dial.
 */
package diving;

import static diving.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.dorvalia.ui.HelpPage;
import com.dorvalia.ui.ImageMenu;

public class PlayTest {

	/**
	 * These are the gameState values the tests wait on; no other values are checked by name.
	 */
	private static final int BEGIN = 0, DIRECT = 1, ARC = 2, SHOW_SCORE = 5;

	/** The key for each direction in diveAction: UP, LEFT, RIGHT, DOWN. */
	private static final int[] KEY_OF_DIRECTION = { 0, -1, -3, -4, -2 };

	/**
	 * These fields are set by play, so every test calls play first.
	 */
	private PlayCanvas c;
	private ImageMenu nanDu, content;

	/** Starts the MIDlet and picks 开始游戏 on the home menu. */
	private void play() throws Exception {
		start();
		key(-5);
		c = shown(PlayCanvas.class);
		nanDu = (ImageMenu) get(c, "nanDuMenu");
		content = (ImageMenu) get(c, "contentMenu");
	}

	private int state() {
		return intOf(c, "gameState");
	}

	private int round() {
		return intOf(c, "round");
	}

	private int score(int round) {
		return ((int[]) get(c, "roundScore"))[round];
	}

	private void pick(int difficulty) throws Exception {
		// Difficulty d is the difficulty menu's index d, reached by pressing -2 repeatedly.
		while (nanDu.index != difficulty) {
			key(-2);
		}
		key(-5);
		assertFalse(nanDu.visible);
	}

	private void choose(int item) throws Exception {
		// -6 opens the content menu, whose items in order are return, restart, menu, help and
		// quit.
		key(-6);
		assertTrue(content.visible);
		while (content.index != item) {
			key(-2);
		}
		key(-5);
	}

	/** Presses a key in the given state, holding the game's lock so that no tick passes first. */
	private void keyIn(int state, int code) throws Exception {
		// If the state has not been reached yet, the lock is released and await tries again after
		// its 1 ms sleep.
		await(() -> {
			synchronized (c) {
				if (state() == state) {
					key(code);
					return true;
				}
			}
			return false;
		});
	}

	private void enterSequence() throws Exception {
		int[] sequence = (int[]) get(c, "diveAction");
		for (int i = 0; i < sequence.length; i++) {
			// diveAction holds directions 1 to 4, which the table maps to key codes; slot 0 of the
			// table is not used by these directions.
			keyIn(DIRECT, KEY_OF_DIRECTION[sequence[i]]);
			// The loop index is copied into an effectively final local so the lambda can use it.
			int next = i + 1;
			// finishDirect counts the keys accepted so far, and waiting for it stops a press from
			// landing before the previous one has been taken.
			await(() -> intOf(c, "finishDirect") == next);
		}
	}

	/** Waits for the angle stage to end and returns the angle it locked. */
	private int lockedAngle() throws Exception {
		await(() -> state() > ARC);
		return intOf(c, "angle");
	}

	private void goesOn() throws Exception {
		// goesOn passes once either the state or the time bar changes, which shows the game loop
		// is running again.
		int state = state(), time = intOf(c, "timeBarLength");
		await(() -> state() != state || intOf(c, "timeBarLength") != time);
	}

	@Test
	public void eachDiveEndsOnTheScoreTableWithItsScore() throws Exception {
		play();
		// Base points for each difficulty are added to 65 - |angle - 90| / 2; for example,
		// difficulty 1 at angle 84 scores 30 + 65 - 3 = 92.
		int[] base = { 20, 30, 35 };
		for (int round = 0; round < 3; round++) {
			if (round > 0) {
				// After the first round, -6 leaves the score table and brings back the difficulty
				// menu.
				key(-6);
			}
			pick(round);
			enterSequence();
			// -5 is pressed only while the dial is in ARC.
			keyIn(ARC, -5);
			int angle = lockedAngle();
			await(() -> state() == SHOW_SCORE);
			assertEquals(round + 1, round());
			assertEquals(base[round] + 65 - Math.abs(angle - 90) / 2, score(round));
		}
	}

	@Test
	public void contentMenuReturnsRestartsGoesHomeHelpsAndQuits() throws Exception {
		play();
		key(-5);
		await(() -> state() == SHOW_SCORE);
		key(-6);
		key(-5);
		assertEquals(1, round());

		choose(0); // return
		assertFalse(content.visible);
		goesOn();

		// Restart clears all six slots of roundScore, returns to BEGIN and shows the difficulty
		// menu again.
		choose(1); // restart
		assertEquals(0, round());
		assertEquals(BEGIN, state());
		assertArrayEquals(new int[6], (int[]) get(c, "roundScore"));
		assertTrue(nanDu.visible);
		key(-5);

		// The loop thread is kept before going home so the test can check that it ends.
		Thread loop = (Thread) get(c, "thread");
		choose(2); // menu
		shown(HomeCanvas.class);
		await(() -> !loop.isAlive());
		// Selecting the first home item opens a play canvas again.
		key(-5);
		shown(PlayCanvas.class);
		goesOn();

		choose(3); // help
		shown(HelpPage.class);
		// While help is shown, the game thread must block in a wait; -7 then returns to play and
		// goesOn shows the loop has resumed.
		Thread waiting = (Thread) get(c, "thread");
		await(() -> waiting.getState() == Thread.State.WAITING);
		key(-7);
		shown(PlayCanvas.class);
		goesOn();

		choose(4); // quit
		assertNull(Diving.instance);
	}

	@Test
	public void unfinishedSequenceScoresOnlyTheAngleAndSixRoundsEndInTheContentMenu() throws Exception {
		play();
		// Six rounds pass without any sequence being entered, so only the angle part scores; for
		// example, angle 100 gives 65 - 5 = 60.
		for (int round = 0; round < 6; round++) {
			if (round > 0) {
				key(-6);
			}
			key(-5);
			int angle = lockedAngle();
			await(() -> state() == SHOW_SCORE);
			assertEquals(65 - Math.abs(angle - 90) / 2, score(round));
		}
		// After the sixth score, -6 opens the content menu instead of the difficulty menu.
		key(-6);
		assertTrue(content.visible);
		assertFalse(nanDu.visible);
	}

	@Test
	public void sequenceLengthAndRepeatsFollowTheDifficulty() throws Exception {
		play();
		// For each difficulty, the sequence length and the most times any one direction may appear
		// in it.
		int[] length = { 4, 5, 6 }, most = { 2, 2, 3 };
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			// Twenty sequences are drawn per difficulty, each followed by a restart, to cover many
			// generated sequences.
			for (int n = 0; n < 20; n++) {
				pick(difficulty);
				int[] sequence = (int[]) get(c, "diveAction");
				assertEquals(length[difficulty], sequence.length);
				// Indexed by direction 1 to 4, so slot 0 stays unused.
				int[] count = new int[5];
				for (int direction : sequence) {
					assertTrue(direction >= 1 && direction <= 4);
					assertTrue(++count[direction] <= most[difficulty]);
				}
				choose(1); // restart
			}
		}
	}

	@Test
	public void returnFromContentMenuLeavesTheAngleDialMoving() throws Exception {
		play();
		key(-5);
		// -6 is pressed while the dial is still in ARC, opening the content menu in mid-stage.
		keyIn(ARC, -6);
		key(-5); // return
		assertFalse(content.visible);
		int angle = intOf(c, "angle");
		// Either the dial moves on or the stage ends; the assertion that follows requires that it
		// was the dial that moved.
		await(() -> intOf(c, "angle") != angle || state() != ARC);
		assertEquals(ARC, state());
	}
}
