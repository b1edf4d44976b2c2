// Stand-in for the WeChat open SDK's com.tencent.mm.sdk.modelbase.BaseReq (the SDK is not served by any registry):
// only the members the app uses, plus the Bundle form in which a request travels to the WeChat app.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
