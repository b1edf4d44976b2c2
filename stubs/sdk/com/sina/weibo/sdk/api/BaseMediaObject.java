// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.BaseMediaObject (the SDK is not served by any registry), with
// the obfuscated field names the app writes: a = action url, c = identify, d = title, e = description, f = thumb data.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String a;
    public String c;
    public String d;
    public String e;
    public byte[] f;
}
