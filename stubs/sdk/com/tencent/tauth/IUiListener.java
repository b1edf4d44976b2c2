// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (the SDK is not served by any registry). The app
// passes no listener (always null), so it calls none of its members.
package com.tencent.tauth;

public interface IUiListener {
}
