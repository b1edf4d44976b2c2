// Stand-in for the Weibo SDK's send-message request (the SDK is not served by any registry; the decompiled app names
// its obfuscated classes in package unnamed).
package unnamed;

public class SendMessageRequest {
    public String transaction;
    public WeiboMultiMessage message;
}
