/*
 * Base for drawable, touchable nodes: it gives a no-op update and draw, saves Settings on pause,
 * and keeps the six die-face images.
 */
package com.zendetro.dadosvirtuales;

import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Input;
import com.zendetro.games.framework.Node;
import com.zendetro.games.framework.Pixmap;

public class BaseNode extends Node {

	public static final String TAG = "DADOS VIRTUALES";
 
	/**
	 * Copied from Assets when the node is built, so a node created before LoadingScreen runs holds
	 * null entries.
	 */
	protected Pixmap[] mDices = {
			Assets.dice_1, Assets.dice_2, Assets.dice_3, Assets.dice_4, Assets.dice_5, 
			Assets.dice_6
			};
	

	public BaseNode(Game game) {
		super(game);
	}


	@Override
	public boolean update(float deltaTime, Input.TouchEvent touchPos) {
		return false;
	}

	@Override
	public void present(float deltaTime) {
	}

	@Override
	public void pause() {
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
