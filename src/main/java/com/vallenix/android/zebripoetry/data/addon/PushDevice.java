package com.vallenix.android.zebripoetry.data.addon;

import com.zensazo.android.common.data.BaseData;

/**
 * A device registered for push: the push token sent to the server, and the id the server gives it.
 */
public class PushDevice extends BaseData {
    private int id;
    private String token;

    public static PushDevice newInstance(String token) {
        PushDevice device = new PushDevice();
        device.token = token;
        return device;
    }

    public int getId() {
        return id;
    }
}
