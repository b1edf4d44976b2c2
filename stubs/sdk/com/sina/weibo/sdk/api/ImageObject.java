// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.ImageObject (the SDK is not served by any registry), with the
// obfuscated field name the app writes: g = image data.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] g;
}
