/*
 * Gift button with two states. Closed, it claims only a release inside its 200x80 box at 140,700.
 * Open, it draws the dialog and swallows every touch. Any release closes it, and a release on the
 * dialog opens the more-games link first.
 */
package com.zendetro.dadosvirtuales.giftdialog;

import com.zendetro.dadosvirtuales.Assets;
import com.zendetro.dadosvirtuales.BaseNode;
import com.zendetro.dadosvirtuales.BaseScreen;
import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Input;

/**
 * The gift button below the roll button. Its dialog offers more games and, while open, takes
 * every touch.
 */
public class GiftButtonNode extends BaseNode {

	private boolean mOpen = false;

	public GiftButtonNode(Game game) {
		super(game);
	}

	@Override
	public boolean update(float deltaTime, Input.TouchEvent event) {
		if(!mOpen){
			// A press or drag on the button returns false, so the screen can pass it on; only the
			// release opens the dialog.
			mOpen = event.type == Input.TouchEvent.TOUCH_UP && BaseScreen.inBounds(event, 140, 700, 200, 80);
			return mOpen;
		}

		if(event.type == Input.TouchEvent.TOUCH_UP){
			if(BaseScreen.inBounds(event, 40, 250, 400, 300)){
				game.openLink(Assets.more_games_link);
			}
			mOpen = false;
		}
		// True even for presses and drags while open, so whatever lies under the dialog never
		// reacts.
		return true;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.giftButton, 140, 700);
		if(mOpen){
			g.drawPixmap(Assets.giftDialog, 40, 250);
		}
	}
}
