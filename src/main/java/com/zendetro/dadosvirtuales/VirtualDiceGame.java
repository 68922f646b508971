/*
 * Android game whose first screen is LoadingScreen, which loads assets before play.
 */
package com.zendetro.dadosvirtuales;

import com.zendetro.games.framework.Screen;
import com.zendetro.games.framework.impl.AndroidGame;

public class VirtualDiceGame extends AndroidGame {
	
	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

}
