/*
 * Main dice screen where the user picks one to six dice, rolls them and sees the faces plus the
 * last three totals. In update, touch releases in fixed regions roll, remove or add a die, or open
 * the history or help screens, and the gift popup sees each event first. Each roll pushes its
 * total into Settings and copies the three newest back for present to draw. The roll state is
 * static, so it survives when this screen is rebuilt after visiting another.
 */
package com.zendetro.dadosvirtuales;

import android.graphics.Color;

import com.zendetro.dadosvirtuales.giftdialog.GiftButtonNode;
import com.zendetro.games.framework.Game;
import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Input;

import java.util.List;
import java.util.Random;

public class StartScreen extends BaseScreen {

	/**
	 * Kept between 1 and 6 by diceLess and diceMore, which matches the six rows of mDiceCoords and
	 * the six slots of mResults.
	 */
	private static int mNumDices = 1; //number of dices
	private static int[] mResults = {0, 0, 0, 0, 0, 0};
	private static int mSum = 0;
	private static int[] mLasts = {0, 0, 0}; //the last 3 scores obtained
	
	private Random mRandom = new Random();
	private StringBuilder mStr = new StringBuilder();
	
	/**
	 * Coordinates for the dice according the number of dices
	 */
	private int[][][] mDiceCoords = {
			{ //one dice
				{165, 250}
			}, { //two dices
				{89, 145}, {247, 273}
			}, { //three dices
				{54, 126}, {295, 178}, { 118, 334}
			}, { //four dices
				{54, 126}, {295, 178}, { 176, 234}, {316, 332}
			}, { //five dices
				{54, 126}, {61, 392}, { 100, 250}, {316, 332}, {272, 147}
			}, { //six dices
				{54, 126}, {61, 392}, { 100, 250}, {316, 332}, {272, 147}, {207, 380}
			}		
	};
	
	//gift button popup
	private GiftButtonNode mPopup;
	
		
	public StartScreen(Game game) {
		super(game);
		mPopup = new GiftButtonNode(game);
	}


	@Override
	public boolean update(float deltaTime) {
		super.update(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		game.getInput().getSpheroEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// If the popup consumes an event, the rest of this frame's events are left unhandled.
			if(mPopup.update(deltaTime, event)){
				return true;
			}
			
			if(event.type == Input.TouchEvent.TOUCH_UP){
				
				if(inBounds(event, 16, 590, 444, 72)){
					rollDices();
					game.rollDice(mNumDices);
				}	

				if(inBounds(event, 20, 20, 50, 60)){
					diceLess();
				}
				
				if(inBounds(event, 240, 20, 50, 60)){
					diceMore();
				}
				
				if(inBounds(event, 315, 20, 60, 60)){
					game.setScreen(new HistoryScreen(game));
					return true;
				}
				
				if(inBounds(event, 401, 20, 60, 60)){
					game.setScreen(new HelpScreen(game));
					return true;
				}
				
			}//TOUCH_UP
		}//for touchEvents
		
		return false;
	}//update()

	/**
	 * Changing the count also rolls, so each change adds a total to the history.
	 */
	private void diceMore(){
		if(mNumDices< 6){
			mNumDices++;
			rollDices();
		}
	}
	
	private void diceLess(){
		if(mNumDices > 1){
			mNumDices--;
			rollDices();
		}
	}
	
	/**
	 * Fills the first mNumDices slots with values from 1 to mDices.length and zeroes the rest. Two
	 * dice showing 3 and 5 give mSum 8, which becomes highscores[0] and mLasts[0].
	 */
	private void rollDices(){
		int MAX = mDices.length;
		int maxResultsSize = mResults.length;
		mSum = 0;
		
		for (int i = 0; i < maxResultsSize; i++) {
			mResults[i] = 0; 
			if(i < mNumDices){
				mResults[i] = mRandom.nextInt(MAX) + 1;
				mSum += mResults[i];
			}
		}
		
		Settings.addScore(mSum);
		Settings.getLast3(mLasts);
	}
	
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		Graphics g = game.getGraphics();
		
		
		g.drawPixmap(Assets.topBarStart, 0, 0);	
		mStr.delete(0, mStr.length());
		mStr.append(mNumDices).append(" ");
		if(mNumDices == 1){
			mStr.append(Assets.dice_single);
		}else{
			mStr.append(Assets.dice_plural);
		}
		
		g.drawText(mStr.toString(), 30, 159, 60, Graphics.TextAlign.CENTER, Color.BLACK, Assets.typeface);
			
		g.drawPixmap(Assets.btnRoll, 0, 574);
		
		//Dices
		if(mSum > 0){
			
			// Reached only after a roll, since mSum stays 0 until then.
			for (int i = 0; i < mNumDices; i++) {
				if(mResults[i] > 0){
					// Face value minus one picks the image, and the coordinates come from the row
					// for the current dice count.
					g.drawPixmap(mDices[mResults[i] -1], mDiceCoords[mNumDices-1][i][0], mDiceCoords[mNumDices-1][i][1]);	
				}
			}
			
			//Last scores	
			final int MAX = mLasts.length;
			int y = 574;
			// Walks from oldest to newest, moving up 30 pixels per drawn score. With three scores,
			// mLasts[2] sits at y 574, mLasts[1] at 544 and the newest, in white, at 514.
			for(int i = MAX-1; i >= 0; i--){
				
				if(mLasts[i] > 0){
			
					mStr.delete(0, mStr.length());
					mStr.append(Assets.score).append(" ").append(mLasts[i]);
					if(i == 0){
						g.drawText(mStr.toString(), 25, 460, y, Graphics.TextAlign.RIGHT, Color.WHITE, Assets.typeface);
					}else if(i == 1){
						g.drawText(mStr.toString(), 25, 460, y, Graphics.TextAlign.RIGHT, Color.LTGRAY, Assets.typeface);
					}else{
						g.drawText(mStr.toString(), 25, 460, y, Graphics.TextAlign.RIGHT, 0xFFAAAAAA, Assets.typeface);
					}
					y -= 30;
				}
			}
		}
		
		// Drawn last so the popup appears over the dice and the scores.
		mPopup.present(deltaTime);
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
