/*
 * On its first update call, loads the shared images and localized strings into Assets, reads saved
 * Settings and hands over to StartScreen, so nothing is ever drawn here. The load is guarded by
 * Assets.background being null, so while the static fields survive, a restart reloads only
 * Settings.
 */
package com.zendetro.dadosvirtuales;

import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public boolean update(float deltaTime) {
		Graphics g = game.getGraphics();
		
		if(Assets.background == null){
			Assets.typeface = null;
			// The background loads as RGB565 with no alpha, and every other image uses ARGB4444,
			// which keeps an alpha channel. Some images come from asset file names, others from
			// drawable resource ids.
			Assets.background = g.newPixmap("background.jpg", Graphics.PixmapFormat.RGB565);
			Assets.btnRoll = g.newPixmap(R.drawable.btn_roll, Graphics.PixmapFormat.ARGB4444);
			Assets.topBarStart = g.newPixmap("top_bar_start.png", Graphics.PixmapFormat.ARGB4444);
			Assets.topBarEmpty = g.newPixmap("top_bar_empty.png", Graphics.PixmapFormat.ARGB4444);
			Assets.giftButton = g.newPixmap("gift_button2.png", Graphics.PixmapFormat.ARGB4444);
			
			Assets.dice_1 = g.newPixmap("dice_1.png", Graphics.PixmapFormat.ARGB4444);
			Assets.dice_2 = g.newPixmap("dice_2.png", Graphics.PixmapFormat.ARGB4444);
			Assets.dice_3 = g.newPixmap("dice_3.png", Graphics.PixmapFormat.ARGB4444);
			Assets.dice_4 = g.newPixmap("dice_4.png", Graphics.PixmapFormat.ARGB4444);
			Assets.dice_5 = g.newPixmap("dice_5.png", Graphics.PixmapFormat.ARGB4444);
			Assets.dice_6 = g.newPixmap("dice_6.png", Graphics.PixmapFormat.ARGB4444);
			
			Assets.help = g.newPixmap(R.drawable.help, Graphics.PixmapFormat.ARGB4444);
			Assets.giftDialog = g.newPixmap(R.drawable.giftdesing, Graphics.PixmapFormat.ARGB4444);
			Assets.privacyBtn = g.newPixmap(R.drawable.privacy_btn, Graphics.PixmapFormat.ARGB4444);
			
			//Strings
			Assets.help_title = g.resourceString(R.string.help_title);
			Assets.history_title = g.resourceString(R.string.history_title);
			Assets.dice_single = g.resourceString(R.string.dice_single);
			Assets.dice_plural = g.resourceString(R.string.dice_plural);
			Assets.roll_dices = g.resourceString(R.string.roll_dices);
			Assets.more_games_link = g.resourceString(R.string.more_games_link);
			Assets.last_roll = g.resourceString(R.string.last_roll);
			Assets.previews_roll = g.resourceString(R.string.previews_roll);
			Assets.score = g.resourceString(R.string.score);
		}
		
		// Runs even when the assets were already loaded, so the highscores and the sound flag are
		// reread from file each time this screen runs.
		Settings.load(game.getFileIO());
		
		// Switching screens last ensures Assets is filled before StartScreen and its nodes, which
		// copy asset references when built, are constructed.
		game.setScreen(new StartScreen(game));
		
		return false;
	}

	@Override
	public void present(float deltaTime) {
	}

	@Override
	public void pause() {		
	}

	@Override
	public void resume() {		
	}

	@Override
	public void dispose() {		
	}

}
