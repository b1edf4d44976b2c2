package com.zensazo.android.common.frog.data;

/**
 * Logged once a page is created: /event/&lt;page&gt;/enter.
 */
public class ActivityEnterEvent extends FrogData {

    public ActivityEnterEvent(String page) {
        super(CAT_EVENT, page, "enter");
    }
}
