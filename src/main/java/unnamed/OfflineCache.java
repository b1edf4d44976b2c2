/*
 * Lazily created single FileStore, built once under the class lock. Its files go in the offline
 * subdirectory and are named from each id's hash.
 */
package unnamed;

public class OfflineCache extends FileStore {

    private static volatile OfflineCache instance;

    public static OfflineCache getInstance() {
        if (instance == null) {
            synchronized (OfflineCache.class) {
                if (instance == null) {
                    instance = new OfflineCache();
                }
            }
        }
        return instance;
    }


    @Override
    protected final String getSubDirName() {
        return "offline";
    }

    @Override
    public final String getFileName(String dataId) {
        // The int hash may be negative, so a name can start with a minus sign; a null id throws
        // NullPointerException.
        return (long) dataId.hashCode() + ".offline";
    }
}
