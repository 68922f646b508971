/*
 * Helpers shared with GameTest, plus a runnable entry point. launch builds the Activity through
 * its full start, and tap turns game coordinates into view touches with a frame after each. screen
 * draws the window into a bitmap for pixel checks.
 */
package com.zendetro.dadosvirtuales;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command, left out of the test run: Robolectric launches the game, each tap of
 * -Dtaps="x,y x,y ..." (game coordinates) goes to its view as a touch with a frame after it, and
 * the screen is saved as target/screen.png.
 * mvn -q test -Dtest=StartGame -Dtaps="..."
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	static ActivityController<VirtualDiceGame> launch() {
		// setup runs create, start and resume, so onResume posts the first frame, which frame then
		// runs.
		ActivityController<VirtualDiceGame> controller = Robolectric.buildActivity(VirtualDiceGame.class).setup();
		frame();
		return controller;
	}

	static void frame() {
		// Moves the main looper's clock 16 ms ahead and runs whatever is due, such as the frame
		// AndroidGame posted.
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
	}

	/** A press and a release at x, y of the 480x800 frame buffer. */
	static void tap(Activity game, int x, int y) {
		View view = game.findViewById(android.R.id.content);
		// On a 960-wide view the scale is 2, so tap(200, 620) is sent at 400,1240 and AndroidInput
		// scales it back.
		float scale = view.getWidth() / 480f;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Sent to the Activity, so it reaches the game's view through normal touch routing.
			// Down and up each get a frame, so every touch is seen by an update.
			game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * scale, y * scale, 0));
			frame();
		}
	}

	static Bitmap screen(Activity game) {
		// Draws the whole decor view, so the picture is what the window shows after scaling, not
		// the raw buffer.
		View view = game.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	@Test
	public void start() throws IOException {
		VirtualDiceGame game = launch().get();
		// An empty property splits into a single empty string, which the check below skips.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!tap.isEmpty()) {
				String[] xy = tap.split(",");
				tap(game, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
		}
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			screen(game).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png.getAbsolutePath() + " (" + png.length() + " bytes)");
	}
}
