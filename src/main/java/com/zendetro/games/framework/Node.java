/*
 * Has the same lifecycle as Screen, but update takes a single touch, so a screen can offer its
 * touches to its parts one by one.
 */
package com.zendetro.games.framework;

/**
 * A part of a screen that the screen hands each touch and asks to draw.
 */
public abstract class Node {

	protected final Game game;

	public Node(Game game) {
		this.game = game;
	}

	/**
	 * @return true when the node consumed the touch.
	 */
	public abstract boolean update(float deltaTime, Input.TouchEvent touchPos);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
