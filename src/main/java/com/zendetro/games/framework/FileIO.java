/*
 * Storage by file name that hands out streams; each caller closes the stream it gets.
 */
package com.zendetro.games.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own storage.
 */
public interface FileIO {

	InputStream readFile(String fileName) throws IOException;

	OutputStream writeFile(String fileName) throws IOException;
}
