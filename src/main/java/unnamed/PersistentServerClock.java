/*
 * Tracks the offset between server time and local time. It keeps the offset in memory and persists
 * it to the common pref table, so currentServerTime can apply it after a restart.
 */
package unnamed;

import android.support.annotation.NonNull;

public class PersistentServerClock extends PrefHelper {

    private static volatile PersistentServerClock instance;
    private Long cachedDelta;

    private PersistentServerClock() {
    }

    public static PersistentServerClock getInstance() {
        if (instance == null) {
            synchronized (PersistentServerClock.class) {
                if (instance == null) {
                    instance = new PersistentServerClock();
                }
            }
        }
        return instance;
    }

    public final long getDelta() {
        if (cachedDelta == null) {
            // Loaded lazily from "time.delta" on first use; later reads return the cached value.
            cachedDelta = getPrefs().getLong("time.delta");
        }
        return cachedDelta;
    }

    private synchronized void saveDelta(final long newDelta) {
        // The pref is written only on the first save or when TimeUtils.isDifferenceExceeded
        // reports a change beyond 20_000 ms. For example, a stored 5000 and a new 12000 differ by
        // 7000 ms, so only memory is updated. The in-memory value is always replaced.
        if (cachedDelta == null || TimeUtils.isDifferenceExceeded(cachedDelta, newDelta, 20_000L)) {
            putLongAndCommit(getPrefs(), "time.delta", newDelta);
        }
        cachedDelta = newDelta;
    }

    public final long currentServerTime() {
        return System.currentTimeMillis() + getDelta();
    }

    public final void setServerTime(long serverTime) {
        if (serverTime > 0) {
            // A positive delta means the server clock is ahead; a serverTime of zero or less is
            // ignored.
            long newDelta = serverTime - System.currentTimeMillis();
            new StringBuilder("diff: ").append((int) newDelta / 1000L);
            LogUtils.buildTag(this);
            saveDelta(newDelta);
        }
    }

    @NonNull
    public static PrefTable getPrefs() {
        return NetworkPrefsDatabase.getInstance().getPrefTable(NetworkPrefsDatabase.commonTable.tableName);
    }
}
