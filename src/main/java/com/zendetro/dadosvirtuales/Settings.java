/*
 * Holds the sound flag and the last ten roll totals in static fields and persists them to a text
 * file. The file has one boolean line, then one integer line per slot, newest first.
 */
package com.zendetro.dadosvirtuales;

import com.zendetro.games.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {

	public static boolean soundEnabled = true;
	public static int[] highscores = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files
					.readFile(".dadosvirtuales")));
			// On an empty file, readLine gives null, parseBoolean yields false and the next
			// parseInt throws. A malformed line stops reading, so earlier slots keep the new
			// values and later ones keep the old.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			
			for (int i = 0; i < highscores.length; i++) {
				highscores[i] = Integer.parseInt(in.readLine());
			}
		} catch (IOException e) {
			// :( It's ok we have defaults
		} catch (NumberFormatException e) {
			// :/ It's ok, defaults save our day
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".dadosvirtuales")));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			for (int i = 0; i < highscores.length; i++) {
				out.write(Integer.toString(highscores[i]));
				out.write("\n");
			}
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void addScore(int score) {
		// Shifts each entry one slot right and drops the oldest: [5,3,0,...] plus 7 becomes
		// [7,5,3,...].
		for (int i = highscores.length - 2; i >= 0; i--) {
			highscores[i + 1] = highscores[i];
		}
		highscores[0] = score;		
	}
	
	/**
	 * The caller's array must hold at least three ints.
	 */
	public static void getLast3(int[] last_highscores){
		for (int i = 0; i < 3; i++) {
			last_highscores[i] = highscores[i];
		}
	}
}
