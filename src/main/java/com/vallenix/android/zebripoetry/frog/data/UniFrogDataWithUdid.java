/*
 * Builds a record from caller-given path segments and tags it with the hashed device id under the
 * "UDID" key.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

import unnamed.DeviceInfo;

public class UniFrogDataWithUdid extends FrogData {

    public UniFrogDataWithUdid(String... structure) {
        super(structure);
        extra("UDID", DeviceInfo.getInstance().deviceIdHash);
    }
}
