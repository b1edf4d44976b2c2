/*
 * Logs events whose page is a slash-joined URL, seeded with the configured user id and trial flag.
 * Timed events live in a static map keyed by URL. startEvent records the start time and registers
 * the instance, and finishEvent removes it, adds the elapsed duration and logs it.
 */
package com.zensazo.android.common.frog.data;

import com.zensazo.android.common.frog.FrogConnector;
import com.zensazo.android.common.frog.logger.impl.FrogLogger;

import java.util.HashMap;
import java.util.Map;

import unnamed.FrogClientHolder;
import unnamed.FrogItemExtras;
import unnamed.StringUtils;

/**
 * Frog 数据
 */
public class FrogData extends FrogLogger {
    public static final String CAT_CRASH = "/crash";
    public static final String CAT_CLICK = "/click";
    public static final String CAT_TIME  = "/time";
    public static final String CAT_ERROR = "/error";
    public static final String CAT_EVENT = "/event";

    /**
     * Shared by all instances; a second startEvent for the same URL replaces the earlier entry.
     */
    private static Map<String, FrogData> timeEventMap = new HashMap<String, FrogData>();

    protected String url;
    private long startTime;

    public FrogData(String... segments) {
        // Passes no fixed extras, so userId, trial and everything added later are one-shot and go
        // out only with the next log.
        super(FrogConnector.getFrogConnector(), null);
        extra("userId", FrogClientHolder.getInstance().config.getUserId());
        extra("trial", FrogClientHolder.getInstance().config.getTrial());
        this.url = composeUrl(segments);
    }

    public String getUrl() {
        return url;
    }

    public FrogItemExtras log() {
        return super.log(url);
    }

    public void startEvent() {
        this.startTime = System.currentTimeMillis();
        timeEventMap.put(url, this);
    }

    public static void finishEvent(String frogPageTag) {
        // Tags with no started event are ignored; e.g. started at 1000 and finished at 1750 logs
        // duration 750.
        if (timeEventMap.containsKey(frogPageTag)) {
            FrogData frogData = timeEventMap.remove(frogPageTag);
            frogData.extra("duration", System.currentTimeMillis() - frogData.getStartTime());
            frogData.log();
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public static String composeUrl(String... segments) {
        return StringUtils.join(segments, "/");
    }

}
