/*
 * Queues touches and keys as they arrive and hands them out as whole lists. Each getter swaps in a
 * fresh list, so a frame sees every event since the previous frame, and none twice. Touch
 * positions are scaled from view pixels to frame-buffer pixels.
 */
package com.zendetro.games.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zendetro.games.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, in frame-buffer coordinates, and key presses.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {

	private final int width;
	private final int height;
	private List<TouchEvent> touchEvents = new ArrayList<>();
	private List<KeyEvent> keyEvents = new ArrayList<>();
	private final List<Object> spheroEvents = new ArrayList<>();

	public AndroidInput(View view, int frameBufferWidth, int frameBufferHeight) {
		width = frameBufferWidth;
		height = frameBufferHeight;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view must be focusable in touch mode and hold focus for key events to reach onKey.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN, ACTION_UP and ACTION_MOVE are 0, 1 and 2, as the TouchEvent types.
		if (event.getActionMasked() <= MotionEvent.ACTION_MOVE) {
			TouchEvent touch = new TouchEvent();
			touch.type = event.getActionMasked();
			// On a 960-wide view, x 500 becomes 500 * 480 / 960 = 250; the int cast truncates any
			// fraction.
			touch.x = (int) (event.getX() * width / view.getWidth());
			touch.y = (int) (event.getY() * height / view.getHeight());
			touchEvents.add(touch);
		}
		// Returning true claims the whole gesture, so later moves and the release keep coming to
		// this view.
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		keyEvents.add(event);
		// Returning false leaves the key to normal handling, such as Back closing the Activity.
		return false;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<>();
		return events;
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<>();
		return events;
	}

	@Override
	public List<Object> getSpheroEvents() {
		// Unlike the other getters, this returns the same list every time.
		return spheroEvents;
	}
}
