// Stand-in for the Weibo SDK's aid info (the SDK is not served by any registry; the decompiled app names its
// obfuscated classes in package unnamed): the aid string the Weibo server hands out.
package unnamed;

public final class AidInfo {
    public String aid;
}
