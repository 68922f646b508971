/*
 * The services a screen reaches through its game: drawing, input, files, switching screens,
 * vibration and opening links.
 */
package com.zendetro.games.framework;

public interface Game {

	Graphics getGraphics();

	Input getInput();

	FileIO getFileIO();

	/**
	 * Pauses and disposes the current screen, then resumes the new one.
	 */
	void setScreen(Screen screen);

	/**
	 * Lets the device feel a roll of count dice.
	 */
	void rollDice(int count);

	/**
	 * Opens a web address outside the game.
	 */
	void openLink(String link);
}
