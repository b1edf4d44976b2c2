/*
 * Factory methods build one record per connection event, each with the path "/event", "lop" and
 * the event name. Some records also carry details: the reconnect count, the HTTP status, the close
 * code and reason, or the round-trip time. The public varargs constructor passes any segments
 * straight through.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class LopFrogData extends FrogData {
    private static final String LOP = "lop";
    private static final String CONNECT = "connect";

    private static final String OPEN = "open";
    private static final String HTTP_CODE = "httpCode";
    private static final String FAIL = "fail";

    private static final String CODE = "code";
    private static final String REASON = "reason";
    private static final String CLOSE = "close";
    private static final String CLOSE_BY_CLIENT = "closeByClient";

    private static final String PING = "ping";
    private static final String PONG = "pong";
    private static final String RTT = "rtt";

    private static final String RECONNECT = "reconnect";

    public LopFrogData(String... args) {
        super(args);
    }

    /**
     * Stores num under the "reconnect" extra exactly as given.
     */
    public static LopFrogData connect(int num) {
        LopFrogData data = new LopFrogData("/event", LOP, CONNECT);
        data.extra(RECONNECT, num);
        return data;
    }

    public static LopFrogData open() {
        LopFrogData data = new LopFrogData("/event", LOP, OPEN);
        return data;
    }

    public static LopFrogData fail(int httpCode) {
        LopFrogData data = new LopFrogData("/event", LOP, FAIL);
        data.extra(HTTP_CODE, httpCode);
        return data;
    }

    /**
     * Both the numeric close code and the reason text are attached, under "code" and "reason".
     */
    public static LopFrogData close(int code, String reason) {
        LopFrogData data = new LopFrogData("/event", LOP, CLOSE);
        data.extra(CODE, code);
        data.extra(REASON, reason);
        return data;
    }

    public static LopFrogData closeByClient() {
        LopFrogData data = new LopFrogData("/event", LOP, CLOSE_BY_CLIENT);
        return data;
    }

    public static LopFrogData ping() {
        LopFrogData data = new LopFrogData("/event", LOP, PING);
        return data;
    }

    /**
     * ping must be a System.currentTimeMillis() timestamp taken when the ping was sent, and rtt is
     * now minus that. For example, a ping sent at 1000 and answered at 1250 gives an rtt of 250
     * ms.
     */
    public static LopFrogData pong(long ping) {
        LopFrogData data = new LopFrogData("/event", LOP, PONG);
        data.extra(RTT, System.currentTimeMillis() - ping);
        return data;
    }
}
