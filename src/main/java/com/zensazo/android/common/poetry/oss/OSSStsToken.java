/*
 * Holds the six string fields of a token from the sts call, set through reflection by
 * OSSStsToken$$Parcelable.read and exposed read-only, with getEndPoint deriving a value from host.
 */
package com.zensazo.android.common.poetry.oss;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;

@Parcel
public class OSSStsToken extends BaseData {

    private String accessId;
    private String accessSecret;
    private String cdn;
    private String expiredTime;
    private String host;
    private String securityToken;

    public String getHost() {
        return host;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getCdn() {
        return cdn;
    }

    /**
     * The host without its first dot-separated label, or "" if there is none.
     */
    public String getEndPoint() {
        String endPoint = "";
        if (host != null) {
            // A limit of 2 splits only at the first dot: "bucket.oss.example" gives ["bucket",
            // "oss.example"], so endPoint becomes "oss.example".
            String[] ss = host.split("\\.", 2);
            // A host with no dot yields a single element, so the result stays "".
            if (ss.length == 2) {
                endPoint = ss[1];
            }
        }
        return endPoint;
    }

}
