/*
 * Drives the whole app through its view. Each test taps at frame-buffer coordinates and lets a
 * frame run. It then reads pixels from a screenshot, or checks Settings, the vibrator or started
 * activities. Settings.highscores is static and shared by all tests, so tests set it or clone it
 * before they compare.
 */
package com.zendetro.dadosvirtuales;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;

import com.zendetro.games.framework.FileIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The game as Robolectric launches it, driven by touches into its view. The die art is one pure
 * colour a face, so the faces on screen can be read back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Index k is the colour of face k+1, so indexOf(pixel) + 1 gives the face, or 0 for any other
	 * colour.
	 */
	private static final List<Integer> FACES = Arrays.asList(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN);
	/**
	 * Colours as 0xRRGGBB without alpha, as assertColor compares them.
	 */
	private static final int BACKGROUND = 0x1B5E20, HISTORY_BUTTON = 0x64B5F6;

	private ActivityController<VirtualDiceGame> controller;
	private VirtualDiceGame game;

	@Before
	public void launch() {
		// launch already runs one frame, so the start screen is drawn before the first tap.
		controller = StartGame.launch();
		game = controller.get();
		// The dice count is static and outlives a test: back to 1.
		for (int i = 0; i < 5; i++) {
			// Five taps on minus bring any count from 1 to 6 down to 1; minus at one die changes
			// nothing.
			tap(25, 50);
		}
	}

	private void tap(int x, int y) {
		StartGame.tap(game, x, y);
	}

	private void assertColor(int rgb, int x, int y) {
		int pixel = StartGame.screen(game).getPixel(x, y);
		// Compares the blue, green and red bytes in turn, allowing up to 8 off each, because the
		// RGB_565 buffer drops low bits; alpha is not checked.
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(rgb >> shift & 0xFF, pixel >> shift & 0xFF, 8);
		}
	}

	private boolean shows(int color, int left, int top, int right, int bottom) {
		Bitmap screen = StartGame.screen(game);
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				// An exact match, unlike assertColor; pure colours such as white come through
				// RGB_565 unchanged.
				if (screen.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/** Reads the face at each die place (x, y pairs) from its colour and adds them up. */
	private int sumOfFaces(int... places) {
		Bitmap screen = StartGame.screen(game);
		int sum = 0;
		for (int i = 0; i < places.length; i += 2) {
			// Samples 10 px inside each die's top-left corner: for places 165,250 the pixel at
			// 175,260 is read.
			int face = FACES.indexOf(screen.getPixel(places[i] + 10, places[i + 1] + 10)) + 1;
			assertTrue("a face 1..6 at its place", face > 0);
			sum += face;
		}
		return sum;
	}

	private void assertOpened(int link) {
		// Robolectric hands back and removes the oldest recorded start, or null when there is
		// none.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(game.getString(link), intent.getDataString());
	}

	@Test
	public void startLoadsAssetsAndShowsTheStartScreen() {
		assertEquals(game.getString(R.string.dice_plural), Assets.dice_plural);
		// Samples the background, the history button and two more buttons; the last point lies
		// inside the gift button at 140,700.
		assertColor(BACKGROUND, 5, 150);
		assertColor(HISTORY_BUTTON, 320, 25);
		assertColor(0xFFA000, 30, 600);
		assertColor(0xAB47BC, 145, 705);
	}

	@Test
	public void rollShowsTheFaceRecordsTheSumAndVibrates() {
		// 200,620 is on the roll button; with one die, the newest score equals its face.
		tap(200, 620);
		assertEquals(Settings.highscores[0], sumOfFaces(165, 250));
		assertTrue("the newest score in white", shows(Color.WHITE, 380, 480, 470, 576));
		// One die gives 50 ms, since rollDice multiplies 50 by the count.
		assertEquals(50, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void plusAndMinusKeepTheCountWithinOneToSixAndReroll() {
		int[] before = Settings.highscores.clone();
		// Minus at one die rolls nothing, so the history stays the same.
		tap(25, 50);
		assertArrayEquals("no fewer than 1 die", before, Settings.highscores);
		tap(265, 50);
		tap(265, 50);
		// Each plus rerolls and adds a score, so two taps push the old newest score from index 0
		// to index 2.
		assertEquals(before[0], Settings.highscores[2]);
		// Three dice sit at these places, and their faces add up to the newest score.
		assertEquals(Settings.highscores[0], sumOfFaces(54, 126, 295, 178, 118, 334));
		// Minus also rerolls, now with two dice at new places.
		tap(25, 50);
		assertEquals("the third die is gone", Settings.highscores[0], sumOfFaces(89, 145, 247, 273));
		// Four taps on plus take two dice up to six.
		for (int i = 0; i < 4; i++) {
			tap(265, 50);
		}
		before = Settings.highscores.clone();
		// Plus at six dice adds no score.
		tap(265, 50);
		assertArrayEquals("no more than 6 dice", before, Settings.highscores);
	}

	@Test
	public void historyListsTheRollsLeavesOutEmptySlotsAndGoesBack() {
		// Two scores followed by zeros; zero slots are left out, so only two rows should show.
		Settings.highscores = new int[] {7, 5, 0, 0, 0, 0, 0, 0, 0, 0};
		tap(340, 50);
		// The history screen has another colour at 320,25, where the start screen's history button
		// is.
		assertColor(0xE0E0E0, 320, 25);
		// Rows lie 50 px apart from y 100: rows one and two have white text, and the third has
		// none.
		assertTrue(shows(Color.WHITE, 260, 100, 320, 131));
		assertTrue(shows(Color.WHITE, 260, 150, 320, 181));
		assertFalse(shows(Color.WHITE, 260, 200, 320, 231));
		// The same spot as the help screen's back box returns to the start screen.
		tap(25, 50);
		assertColor(HISTORY_BUTTON, 320, 25);
	}

	@Test
	public void helpOpensThePrivacyPolicyAndGoesBack() {
		tap(430, 50);
		assertColor(0xFFF9C4, 20, 300);
		// A tap on the help picture outside the privacy box starts nothing.
		tap(240, 300);
		assertNull(shadowOf(game).getNextStartedActivity());
		// Inside the privacy box at 90,520, which is 300x70.
		tap(240, 555);
		assertOpened(R.string.privacy_link);
		// 25,50 falls in HelpScreen's back box, 20..70 by 20..80.
		tap(25, 50);
		assertColor(HISTORY_BUTTON, 320, 25);
	}

	@Test
	public void giftDialogTakesEveryTouchAndOpensMoreGames() {
		// Inside the gift button's box, so the release opens the dialog.
		tap(240, 740);
		// 60,270 lies inside the dialog drawn at 40,250, which hides the background there.
		assertColor(0xFFFFFF, 60, 270);
		int[] before = Settings.highscores.clone();
		// On the roll button but outside the dialog: the open node takes the touch and closes
		// without a roll.
		tap(240, 620);
		assertArrayEquals("the roll button under it is not pressed", before, Settings.highscores);
		assertColor(BACKGROUND, 60, 270);
		tap(240, 740);
		// Inside the dialog box, 40..440 by 250..550, so it opens more games and closes.
		tap(240, 400);
		assertOpened(R.string.more_games_link);
		assertColor(BACKGROUND, 60, 270);
	}

	@Test
	public void historyIsSavedOnPauseAndReadOnTheNextStart() {
		tap(200, 620);
		int[] saved = Settings.highscores.clone();
		// Pausing runs BaseScreen.pause, which saves Settings.
		controller.pause();
		// Clearing the static array proves the next launch reads the scores back from the file.
		Settings.highscores = new int[10];
		StartGame.launch();
		assertArrayEquals(saved, Settings.highscores);
	}

	@Test
	public void aMissingOrShortFileKeepsWhatWasThere() throws IOException {
		FileIO files = game.getFileIO();
		Settings.highscores = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		// With the save file deleted, load finds nothing and must leave the array as it is.
		game.deleteFile(".dadosvirtuales");
		Settings.load(files);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, Settings.highscores);
		try (OutputStream out = files.writeFile(".dadosvirtuales")) {
			// One leading line and then only two scores: load replaces the first two slots and
			// keeps the other eight.
			out.write("true\n11\n12\n".getBytes());
		}
		Settings.load(files);
		assertArrayEquals(new int[] {11, 12, 3, 4, 5, 6, 7, 8, 9, 10}, Settings.highscores);
	}

	@Test
	public void aNewScoreShiftsTheOldestOut() {
		Settings.highscores = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		// addScore moves every entry one place right, drops the last one, and puts the new score
		// at index 0.
		Settings.addScore(11);
		assertArrayEquals(new int[] {11, 1, 2, 3, 4, 5, 6, 7, 8, 9}, Settings.highscores);
	}
}
