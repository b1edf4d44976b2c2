/*
 * Holds string resource ids for the crash exit and restart messages.
 */
package unnamed;

public final class CrashRes {
    public static final int ytkapp_crash_exit = 2131099873;
    public static final int ytkapp_crash_restart = 2131099874;
}
