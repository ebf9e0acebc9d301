/*
 * Checks, under Robolectric, that two WXPayEntryActivity classes each turn a pay response,
 * delivered as Intent extras through the stub WeChat API, into one pay.weixin Intent on
 * PayResultDispatcher and then finish. Other responses and requests must leave the activity open
 * and dispatch nothing.
 */
package com.vallenix.android;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import com.vallenix.android.kyzz.wxapi.WXPayEntryActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.PayResultDispatcher;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Shared by all tests because the static block adds the observer to the singleton only once;
     * clear() empties it before each test so counts start at zero.
     */
    private static final List<Intent> dispatched = new ArrayList<>();

    static {
        PayResultDispatcher.getInstance().addObserver((dispatcher, intent) -> dispatched.add((Intent) intent));
    }

    @Before
    public void clear() {
        dispatched.clear();
    }

    /**
     * These are the extras the stub IWXAPI reads: type 5 makes it build a PayResp, and errCode 0,
     * "ok" and "wx1" should come back as the dispatched Intent's extras.
     */
    private static Intent resp(int type) {
        return new Intent().putExtra("type", type).putExtra("errCode", 0)
                .putExtra("errStr", "ok").putExtra("prepayId", "wx1");
    }

    /**
     * setup() runs creation through resume, so the response is handled at creation. One child
     * under the content view shows a layout was set, and get(0) relies on clear() having emptied
     * the list.
     */
    private void assertForwardsPayment(Class<? extends Activity> app) {
        Activity activity = Robolectric.buildActivity(app, resp(5)).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(activity.isFinishing());
        Intent result = dispatched.get(0);
        assertEquals("pay.weixin", result.getAction());
        assertEquals(0, result.getIntExtra("key.pay.weixin.errcode", -1));
        assertEquals("ok", result.getStringExtra("key.pay.weixin.errmsg"));
        assertEquals("wx1", result.getStringExtra("key.pay.weixin.prepayId"));
    }

    @Test
    public void kyzzForwardsPayResponse() {
        assertForwardsPayment(WXPayEntryActivity.class);
    }

    @Test
    public void servantForwardsPayResponse() {
        assertForwardsPayment(com.vallenix.android.servant.wxapi.WXPayEntryActivity.class);
    }

    @Test
    public void otherResponsesAndRequestsDispatchNothingAndStayOpen() {
        // Type 1 yields a plain BaseResp, and the req extra takes the onReq path before type is
        // checked.
        assertFalse(Robolectric.buildActivity(WXPayEntryActivity.class, resp(1)).setup().get().isFinishing());
        Intent req = new Intent().putExtra("req", 1);
        assertFalse(Robolectric.buildActivity(WXPayEntryActivity.class, req).setup().get().isFinishing());
        assertTrue(dispatched.isEmpty());
    }

    @Test
    public void newIntentToLiveActivityIsHandled() {
        // Built without extras, so handling at creation finds nothing; only newIntent delivers the
        // pay response.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().newIntent(resp(5)).get().isFinishing());
        assertEquals(1, dispatched.size());
    }
}
