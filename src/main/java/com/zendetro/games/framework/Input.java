/*
 * Input that is polled once a frame instead of delivered through callbacks.
 */
package com.zendetro.games.framework;

import android.view.KeyEvent;

import java.util.List;

/**
 * Each getter returns the events that came since its last call.
 */
public interface Input {

	class TouchEvent {
		/**
		 * Same value as MotionEvent.ACTION_UP, because AndroidInput copies the action code
		 * straight into type.
		 */
		public static final int TOUCH_UP = 1;

		/** 0: down, TOUCH_UP: released, 2: dragged. */
		public int type;
		/** Frame-buffer coordinates. */
		public int x, y;
	}

	List<TouchEvent> getTouchEvents();

	List<KeyEvent> getKeyEvents();

	/** Events of a Sphero robot; no robot is connected, so it stays empty. */
	List<Object> getSpheroEvents();
}
