package com.zendetro.games.framework;

/**
 * An image loaded by Graphics, drawn with Graphics.drawPixmap.
 */
public interface Pixmap {
}
