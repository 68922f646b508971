/*
 * Help screen that draws the help picture and a privacy button over the shared background. A
 * released touch either returns to the start screen or opens the privacy link taken from the
 * string resources.
 */
package com.zendetro.dadosvirtuales;

import android.graphics.Color;

import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Input;

import java.util.List;

public class HelpScreen extends BaseScreen {

	public HelpScreen(Game game) {
		super(game);
	}

	@Override
	public boolean update(float deltaTime) {
		super.update(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Reading key events here swaps AndroidInput's key list for a fresh one, so keys pressed
		// on this screen are dropped.
		game.getInput().getKeyEvents();
		game.getInput().getSpheroEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if(event.type == Input.TouchEvent.TOUCH_UP){

				// Back
				if(inBounds(event, 20, 20, 50, 60)){
					game.setScreen(new StartScreen(game));
					// Returns at once, so later touches in the batch are dropped; this screen has
					// already been replaced and disposed.
					return true;
				}

				// This box, 90..390 by 520..590, is the spot where present draws privacyBtn.
				if(inBounds(event, 90, 520, 300, 70)){
					game.openLink(game.getGraphics().resourceString(R.string.privacy_link));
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
		// Size 30, centred on x 240, the middle of the 480-wide buffer, with the baseline at y 60.
		g.drawText(Assets.help_title, 30, 240, 60, Graphics.TextAlign.CENTER, Color.BLACK, Assets.typeface);
		g.drawPixmap(Assets.help, 0, 110);
		g.drawPixmap(Assets.privacyBtn, 90, 520);
	}
}
