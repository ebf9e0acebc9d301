// Stand-in for the WeChat SDK. It reads WeChat's delivery from its own Intent extras.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * A class here; in the WeChat SDK, IWXAPI is an interface obtained from WXAPIFactory.
 */
public class IWXAPI {
    /**
     * Always returns true and ignores the app id, whereas the SDK's registerApp can return false.
     */
    public boolean registerApp(String appId) {
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // A req extra wins over any response extras, so an Intent carrying both only reaches
        // onReq.
        if (intent.hasExtra("req")) {
            handler.onReq(new BaseReq());
            return true;
        }
        if (!intent.hasExtra("type")) {
            return false;
        }
        int type = intent.getIntExtra("type", 0);
        BaseResp resp = type == 5 ? new PayResp() : new BaseResp(type);
        resp.errCode = intent.getIntExtra("errCode", -1); // unpaid unless given
        resp.errStr = intent.getStringExtra("errStr");
        if (resp instanceof PayResp) {
            ((PayResp) resp).prepayId = intent.getStringExtra("prepayId");
        }
        handler.onResp(resp);
        return true;
    }
}
