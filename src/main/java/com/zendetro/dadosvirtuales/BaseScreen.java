/*
 * Shared base of the dice game's screens. Every present starts by drawing the background, and
 * screens and nodes share its touch-rectangle test. Settings are saved each time the game pauses
 * the screen, which also happens when setScreen replaces it.
 */
package com.zendetro.dadosvirtuales;

import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Input;
import com.zendetro.games.framework.Pixmap;
import com.zendetro.games.framework.Screen;

public class BaseScreen extends Screen {

	/**
	 * Copied from Assets when the screen is built, as in BaseNode. Index k is the image for face
	 * k+1.
	 */
	protected Pixmap[] mDices = {
			Assets.dice_1, Assets.dice_2, Assets.dice_3, Assets.dice_4, Assets.dice_5,
			Assets.dice_6
			};

	public BaseScreen(Game game) {
		super(game);
	}

	/**
	 * True when the touch lies in the rectangle at x, y of width by height.
	 */
	public static boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// Left and top edges count as inside, right and bottom as outside: with x 20 and width 50,
		// event.x 69 hits and 70 misses.
		return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
	}

	@Override
	public boolean update(float deltaTime) {
		return false;
	}

	@Override
	public void present(float deltaTime) {
		game.getGraphics().drawPixmap(Assets.background, 0, 0);
	}

	@Override
	public void pause() {
		// Writes sound and roll history to storage whenever the screen pauses.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
