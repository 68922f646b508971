/*
 * FileIO over the Activity's private files directory, so a name always maps to the same per-app
 * file.
 */
package com.zendetro.games.framework.impl;

import android.content.Context;

import com.zendetro.games.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {

	private final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// Throws FileNotFoundException, an IOException, when no file of that name exists yet.
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any earlier contents instead of appending to them.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
