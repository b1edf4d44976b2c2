/*
 * Logs click and event records under the /click and /event paths; a call with a blank key or value
 * logs nothing.
 */
package unnamed;

import com.zensazo.android.common.frog.data.FrogData;

public abstract class FrogEventLogger
{
    public static void logClick(String key, String value)
    {
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value))
        {
            new FrogData("/click", key, value).log();
        }
    }

    public static void logEvent(String key, String value)
    {
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value))
        {
            new FrogData("/event", key, value).log();
        }
    }
}
