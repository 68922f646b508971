/*
 * Shows the stored roll history and returns to the start screen when the back area is released.
 * Each update scans touch releases, and present draws a label and a value row for each nonzero
 * slot of Settings.highscores.
 */
package com.zendetro.dadosvirtuales;

import android.graphics.Color;

import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Input;

import java.util.List;

public class HistoryScreen extends BaseScreen {

	private StringBuilder mStr = new StringBuilder();
		
	public HistoryScreen(Game game) {
		super(game);
	}


	@Override
	public boolean update(float deltaTime) {
		super.update(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key and Sphero events are fetched only to be ignored, because this screen reacts to
		// touch alone.
		game.getInput().getKeyEvents();
		game.getInput().getSpheroEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			if(event.type == Input.TouchEvent.TOUCH_UP){
				
				// StartScreen uses this same top-left region to remove a die; here it goes back.
				if(inBounds(event, 20, 20, 50, 60)){
					game.setScreen(new StartScreen(game));
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.topBarEmpty, 0, 0);		
		g.drawText(Assets.history_title, 30, 240, 60, Graphics.TextAlign.CENTER, Color.BLACK, Assets.typeface);
		
		// Historical of previous rolls
		
		final int MAX = Settings.highscores.length;
		
		for (int j = 0; j < MAX; j++) {
			
			// Zero marks an unused slot, since any real roll sums to at least one.
			if(Settings.highscores[j] > 0){
				mStr.delete(0, mStr.length());
				if(j == 0){
					mStr.append(Assets.last_roll).append(" ");
				}else{
					mStr.append(Assets.previews_roll).append(" ").append(j).append(": ");
				}
				// Rows step 50 pixels down from 130, so slot 3 sits at y 280. The label is
				// right-aligned against x 260 and the value is left-aligned from the same point.
				g.drawText(mStr.toString(), 30, 260, 130 + (50*j), Graphics.TextAlign.RIGHT, Color.LTGRAY, Assets.typeface);
				
				mStr.delete(0, mStr.length());
				mStr.append(Settings.highscores[j]);
				g.drawText(mStr.toString(), 40, 260, 130 + (50*j), Graphics.TextAlign.LEFT, Color.WHITE, Assets.typeface);
			}
		}//for
		
		
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
