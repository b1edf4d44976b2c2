/*
 * Computes the storage base, its apetex subdirectory and that path at class load; the fields
 * initialise top to bottom.
 */
package unnamed;

import java.io.File;

public final class ApetexStorage {

    final static File baseDir = DeviceUtils2.getStorageDir();

	public final static File apetexDir = new File(baseDir, "apetex");
	final static String apetexDirPath = apetexDir.getAbsolutePath();

	private static int counter = 0;
	private static byte[] buffer = new byte[4096];
}
