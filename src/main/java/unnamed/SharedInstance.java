/*
 * Holds one lazily created instance, built under a class lock with double-checked locking on a
 * volatile field.
 */
package unnamed;

public class SharedInstance {
    private static volatile SharedInstance instance;
    private static boolean initialized = false;

    public static SharedInstance getInstance() {
        if (instance == null) {
            synchronized (SharedInstance.class) {
                if (instance == null) {
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
