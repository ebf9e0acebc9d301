/*
 * Forwards WeChat payment results from the SDK to the PayResultDispatcher singleton. onCreate
 * creates and registers an IWXAPI and lets it parse the launching intent, calling back into this
 * activity; onNewIntent does the same for each later intent. Only onResp acts: a type 5 response
 * becomes a "pay.weixin" intent carrying the error code, message and, if present, the prepay id,
 * after which the activity finishes.
 */
package com.vallenix.android.servant.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.Logger;
import unnamed.PayResultDispatcher;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getName();

    IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Runs after registerApp so the SDK can parse the intent and call onReq or onResp on this
        // activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected int getLayoutId() {
        // layout resource id
        return 2130969373;
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.debug(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.info(TAG, String.format("onResp: type:%s, errCode:%s, errStr:%s", resp.getType(), resp.errCode, resp.errStr));
        if (5 == resp.getType()) {
            Intent intent = new Intent("pay.weixin");
            intent.putExtra("key.pay.weixin.errcode", resp.errCode);
            intent.putExtra("key.pay.weixin.errmsg", resp.errStr);
            // Only a PayResp carries a prepay id, so receivers may get the intent without that
            // extra.
            if (resp instanceof PayResp) {
                intent.putExtra("key.pay.weixin.prepayId", ((PayResp) resp).prepayId);
            }
            PayResultDispatcher.getInstance().dispatch(intent);
            finish();
        }
    }
}
