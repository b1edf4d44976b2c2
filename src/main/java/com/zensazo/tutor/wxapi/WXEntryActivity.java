/*
 * Receives the WeChat SDK's callback intent and reports the share result to ShareResultCallback.
 * Both onCreate and onNewIntent pass their intent to the API object held in ShareManager, which
 * calls back onResp on this activity. onResp maps the response code to a success, failure or
 * cancel call and then closes the activity.
 */
package com.zensazo.tutor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ShareManager;
import unnamed.ShareResultCallback;

/**
 * @描 述 微信回调处理
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShareManager shareManager = ShareManager.getInstance();

        // The API is created and registered with the configured WeChat app id only when
        // ShareManager holds none yet; later launches reuse that shared instance.
        if (shareManager.wxApi == null) {
            shareManager.wxApi = WXAPIFactory.createWXAPI(this, ShareManager.config.wechatAppId, true);
            shareManager.wxApi.registerApp(ShareManager.config.wechatAppId);
        }

        wxApi = shareManager.wxApi;
        wxApi.handleIntent(getIntent(), this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response codes match no case, so no callback runs and the activity is not
        // finished.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                new ShareResultCallback().onSuccess();
                finish();
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:
                new ShareResultCallback().onFailure();
                finish();
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                new ShareResultCallback().onCancel();
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
}
