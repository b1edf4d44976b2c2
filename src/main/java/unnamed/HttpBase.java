package unnamed;

import java.text.ParseException;

public abstract class HttpBase {
    /**
     * A GMT http date in millis, or 0 when it cannot be parsed.
     */
    protected static long parseGmtDate(String date) {
        try {
            return ServerClock.parseGmtDate(date).getTime();
        } catch (ParseException e) {
            LogUtils.logException("HttpBase", "", e);
            return 0;
        }
    }
}
