/*
 * Tracks the offset between local and server clocks and formats or parses GMT timestamps.
 * setServerTimeMillis stores server time minus local time, and readers add that offset to the
 * current local time. Example: a server time of 5000 when local time is 3000 gives an offset of
 * 2000, so at local 3500 the server time reads 5500.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public final class ServerClock {
    private static volatile long serverTimeOffset = 0;

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    private static DateFormat gmtFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return dateFormat;
    }

    public static Date parseGmtDate(String date) throws ParseException {
        return gmtFormat().parse(date);
    }

    public static long getServerTimeMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static synchronized String formatServerTime() {
        Date date = new Date(System.currentTimeMillis() + serverTimeOffset);
        return gmtFormat().format(date);
    }

    public static synchronized void setServerTimeMillis(long timeMillis) {
        serverTimeOffset = timeMillis - System.currentTimeMillis();
    }
}
