// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.TextObject (the SDK is not served by any registry), with the
// obfuscated field name the app writes: g = text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String g;
}
