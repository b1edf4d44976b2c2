/*
 * Single shared event logger built on FrogEventLogger, created lazily with double-checked locking.
 * A static helper logs a keypoint click only when both key and keypoint are non-blank.
 */
package unnamed;

import com.zensazo.android.common.poetry.frog.KeypointFrogData;

import java.util.HashSet;
import java.util.Set;

public class ShareLogger extends FrogEventLogger
{

    /**
     * volatile so a thread that sees a non-null instance also sees its fully set fields.
     */
    private static volatile ShareLogger instance;

    public static ShareLogger getInstance()
    {
        if (instance == null)
        {
            synchronized (ShareLogger.class)
            {
                if (instance == null)
                {
                    ShareLogger logger = new ShareLogger();
                    // The set is assigned before the logger is published to instance, so no caller
                    // sees it without the set.
                    logger.registeredClasses = new HashSet<Class<?>>();
                    instance = logger;
                }
            }
        }
        return instance;
    }

    private Set<Class<?>> registeredClasses;

    private ShareLogger()
    {
        super();
    }

    public static void logKeypointClick(int userId, String key, String keypoint)
    {
        // Blank or null key or keypoint values skip logging entirely.
        if(StringUtils.isNotBlank(keypoint) && StringUtils.isNotBlank(key))
        {
            new KeypointFrogData(userId, "/click", key, keypoint).log();
        }
    }
}
