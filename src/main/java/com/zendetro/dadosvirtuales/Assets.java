/*
 * Static holders for the typeface, localized strings and images. LoadingScreen fills them once and
 * every screen then reads them directly, so they stay null until that load has run.
 */
package com.zendetro.dadosvirtuales;

import android.graphics.Typeface;

import com.zendetro.games.framework.Pixmap;

public class Assets {
	
	public static Typeface typeface;
	
	//--- Android resources
	public static String help_title;
	public static String history_title;
	public static String dice_single;
	public static String dice_plural;
	public static String roll_dices;
	public static String more_games_link;
	public static String last_roll;
	public static String previews_roll;
	public static String score;
	
	
	// -------------- IMAGES ------------
	public static Pixmap background;
	public static Pixmap help;
	public static Pixmap privacyBtn;
	
	public static Pixmap btnRoll;
	public static Pixmap topBarStart;
	public static Pixmap topBarEmpty;
	public static Pixmap giftButton;
	public static Pixmap giftDialog;
	
	/**
	 * dice_1 to dice_6 hold faces one to six, which BaseNode copies into an array indexed by face
	 * minus one.
	 */
	public static Pixmap dice_1;
	public static Pixmap dice_2;
	public static Pixmap dice_3;
	public static Pixmap dice_4;
	public static Pixmap dice_5;
	public static Pixmap dice_6;

}
