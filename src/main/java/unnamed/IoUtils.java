/*
 * Small stream helpers that close a Reader or InputStream while swallowing IOException, and read
 * an InputStream fully into a String through a 4K char buffer. The platform line separator is
 * captured once at class load.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class IoUtils {
	public static final char fileSeparator = File.separatorChar;

	public static final String lineSeparator;

	static {
		// Printing an empty line through PrintWriter yields exactly the separator println writes.
		final StringWriter buffer = new StringWriter( 4 );
		new PrintWriter( buffer ).println();
		lineSeparator = buffer.toString();
	}

	public static void closeQuietly( Reader input ) {
		if ( input != null ) {
			try {
				input.close();
			} catch ( IOException exception ) {
				// ignore
			}
		}
	}

	public static void closeQuietly( InputStream input ) {
		if ( input != null ) {
			try {
				input.close();
			} catch ( IOException exception ) {
				// ignore
			}
		}
	}

	public static String readToString( InputStream reader )
			throws IOException {
		final StringWriter buffer = new StringWriter();
		// The InputStreamReader uses the platform default charset, and the stream is left open for
		// the caller.
		copy( new InputStreamReader( reader ), buffer );
		return buffer.toString();
	}

	private static long copy( Reader input, Writer output ) throws IOException {
		final char[] buffer = new char[ 0x1000 ]; // 4K
		long count = 0;
		int readCount;
		// read returns -1 only at end of stream; the returned char count is ignored by
		// readToString.
		while ( ( readCount = input.read( buffer ) ) != -1 ) {
			output.write( buffer, 0, readCount );
			count += readCount;
		}
		return count;
	}
}
