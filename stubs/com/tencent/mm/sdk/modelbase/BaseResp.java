// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete here and given its type; the WeChat SDK's BaseResp is abstract.
 */
public class BaseResp {
    private final int type;
    public int errCode;
    public String errStr;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
