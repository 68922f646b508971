/*
 * Drawing into the frame buffer, with positions in buffer pixels; images are loaded once as
 * Pixmaps and reused.
 */
package com.zendetro.games.framework;

import android.graphics.Typeface;

public interface Graphics {

	enum PixmapFormat {
		RGB565, ARGB4444
	}

	enum TextAlign {
		LEFT, CENTER, RIGHT
	}

	/** Loads an image from assets/. */
	Pixmap newPixmap(String fileName, PixmapFormat format);

	/** Loads an image from res/drawable. */
	Pixmap newPixmap(int resourceId, PixmapFormat format);

	String resourceString(int resourceId);

	void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * Size comes before position; x is placed by align, and y is the text baseline.
	 */
	void drawText(String text, int size, int x, int y, TextAlign align, int color, Typeface typeface);
}
