/*
 * Wires up the frame buffer, the scaling view, input and file access, then drives the current
 * screen from a main-thread Handler. onResume starts the loop, each run schedules the next, and
 * onPause stops it before pausing the screen. Frames and touch callbacks both run on the main
 * thread, so screens and AndroidInput's lists are never used concurrently.
 */
package com.zendetro.games.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;

import com.zendetro.games.framework.FileIO;
import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Input;
import com.zendetro.games.framework.Screen;

/**
 * The Activity a game runs in. While resumed it runs a frame about every 16 ms on the main
 * thread: the current screen's update, then its present into a 480x800 frame buffer, which the
 * view shows scaled to its size.
 */
public abstract class AndroidGame extends Activity implements Game, Runnable {

	private static final int WIDTH = 480;
	private static final int HEIGHT = 800;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private View renderView;
	private Graphics graphics;
	private Input input;
	private FileIO fileIO;
	private Screen screen;
	/**
	 * Uptime in ms when the last frame started; onResume resets it, so the first delta after a
	 * pause leaves out the paused time.
	 */
	private long lastFrame;

	public abstract Screen getStartScreen();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every screen draws into this fixed 480x800 RGB_565 buffer, whatever size the device view
		// has.
		Bitmap frameBuffer = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);
		renderView = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				// A null source rect takes the whole buffer and stretches it over the view;
				// AndroidInput scales touches back the opposite way.
				canvas.drawBitmap(frameBuffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
			}
		};
		graphics = new AndroidGraphics(this, frameBuffer);
		input = new AndroidInput(renderView, WIDTH, HEIGHT);
		fileIO = new AndroidFileIO(this);
		// Built after the services, so the start screen's constructor can already reach them
		// through the getters.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate never resumes the screen, so the start screen's first resume happens here.
		screen.resume();
		lastFrame = SystemClock.uptimeMillis();
		// Starts the loop; each run posts the next one itself.
		handler.post(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pending frame is removed first, so no update runs on a paused screen.
		handler.removeCallbacks(this);
		screen.pause();
		// A screen is disposed only when the Activity is finishing; a plain pause keeps it for the
		// next onResume.
		if (isFinishing()) {
			screen.dispose();
		}
	}

	/**
	 * One frame.
	 */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// Seconds since the last frame: frames 16 ms apart give 16 / 1000f = 0.016.
		float deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
		renderView.invalidate();
		// The delay counts from the end of this frame's work, so frames start at least 16 ms plus
		// that work apart.
		handler.postDelayed(this, 16);
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public void setScreen(Screen screen) {
		// Often called from inside the old screen's update; run reads the screen field again for
		// present, so the new screen already draws this frame. Pausing the old screen also saves
		// Settings for BaseScreen subclasses.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	/**
	 * Vibrates 50 ms a die.
	 */
	@Override
	public void rollDice(int count) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50L * count);
	}

	@Override
	public void openLink(String link) {
		// ACTION_VIEW on the parsed link leaves the choice of app to the system, for example a
		// browser.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
