/*
 * Graphics on Android: images are decoded from assets or resources in the requested format and
 * wrapped as AndroidPixmap. Every draw goes through one Canvas bound to the frame buffer, so
 * nothing appears until the view next draws that buffer.
 */
package com.zendetro.games.framework.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.zendetro.games.framework.Graphics;
import com.zendetro.games.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer.
 */
public class AndroidGraphics implements Graphics {

	private final Context context;
	private final Canvas canvas;
	/**
	 * One Paint shared by all text; drawText resets its size, alignment, colour and typeface on
	 * each call. Anti-aliasing smooths the text edges.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AndroidGraphics(Context context, Bitmap frameBuffer) {
		this.context = context;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		// try-with-resources closes the asset stream after decoding; an IOException becomes an
		// unchecked exception that names the file.
		try (InputStream in = context.getAssets().open(fileName)) {
			return new AndroidPixmap(BitmapFactory.decodeStream(in, null, options(format)));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load asset " + fileName, e);
		}
	}

	@Override
	public Pixmap newPixmap(int resourceId, PixmapFormat format) {
		return new AndroidPixmap(BitmapFactory.decodeResource(context.getResources(), resourceId, options(format)));
	}

	private static BitmapFactory.Options options(PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// ARGB_4444 is the only one of the two formats that keeps alpha.
		options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
		// Frame-buffer pixels: no scaling for the screen density.
		options.inScaled = false;
		return options;
	}

	@Override
	public String resourceString(int resourceId) {
		return context.getString(resourceId);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// The cast means only pixmaps made by newPixmap can be drawn. A null paint draws the
		// bitmap at its own size, with x,y as its top-left corner.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawText(String text, int size, int x, int y, TextAlign align, int color, Typeface typeface) {
		paint.setTextSize(size);
		// TextAlign's names match Paint.Align's LEFT, CENTER and RIGHT, so valueOf maps them by
		// name; renaming either side breaks this.
		paint.setTextAlign(Paint.Align.valueOf(align.name()));
		paint.setColor(color);
		paint.setTypeface(typeface);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Holds the decoded bitmap, which only this package's drawPixmap unwraps.
	 */
	static class AndroidPixmap implements Pixmap {
		final Bitmap bitmap;

		AndroidPixmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}
}
