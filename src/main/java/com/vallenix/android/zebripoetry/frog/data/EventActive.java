/*
 * Builds an "active" event record under the "/event" path, attaching the hashed device id, the
 * root-detection result and the caller-supplied activity name as extras.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.PhoneInfoFrogData;

import unnamed.DeviceInfo;
import unnamed.RootChecker;

public class EventActive extends PhoneInfoFrogData {
    private static final String FROG_TYPE = "active";

    public EventActive(String activity){
        super("/event", FROG_TYPE);
        extra("globalDeviceId", DeviceInfo.getInstance().deviceIdHash);
        extra("root", RootChecker.detectRootStatus());
        extra("activity", activity);
    }
}
