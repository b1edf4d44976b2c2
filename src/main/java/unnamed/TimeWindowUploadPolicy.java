/*
 * Triggers an upload when the stored or pending count reaches 100, or when over five minutes have
 * passed since the last trigger. lastUploadTime starts at 0, so the first call triggers; each
 * trigger restarts the window. Batches hold 100 records.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeWindowUploadPolicy implements UploadPolicy {
    private static final long WINDOW_MS = TimeUnit.MINUTES.toMillis(5);
    private long lastUploadTime;

    @Override
    public final boolean shouldUpload(int pendingCount, int storedCount) {
        if (storedCount >= 100 || pendingCount >= 100 || System.currentTimeMillis() - lastUploadTime > WINDOW_MS) {
            lastUploadTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    public final int getBatchSize() {
        return 100;
    }
}
