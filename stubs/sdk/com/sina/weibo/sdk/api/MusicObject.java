// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.MusicObject (the SDK is not served by any registry), with the
// obfuscated field names the app writes: i = data url, j = hd data url, k = duration.
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String i;
    public String j;
    public int k;
}
