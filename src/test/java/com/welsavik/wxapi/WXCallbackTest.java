/*
 * Tests that the WeChat callback activities pass a result from the WeChat app to the waiting
 * request's handler and then finish. fromWeChat builds the launch intent the way the WeChat app
 * would, through the OpenSDK's MMessageActV2.send, and takes it from Robolectric's
 * started-activity queue. start then creates the activity from that intent. Each test sets a
 * static handler before starting, because onCreate reads it; the shared handler stores the
 * response in received for the assertions.
 */
package com.welsavik.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;
import io.dcloud.share.mm.AbsWXCallbackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
    /**
     * Null until onResp runs, so a null after start means no response arrived.
     */
    private BaseResp received;
    private final IWXAPIEventHandler handler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            received = resp;
        }
    };

    /** The intent with which the WeChat app starts the activity to hand it a result. */
    private static Intent fromWeChat(Class<? extends Activity> activity, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.welsavik";
        args.targetClassName = activity.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The wrapper reports package com.tencent.mm, so the intent carries WeChat as its sender.
        // The start goes through the application, where Robolectric records it instead of
        // launching.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The token is also put under wx_token_key on the captured intent.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    private static Activity start(Class<? extends Activity> activity, Intent intent) {
        // setup drives create, start and resume, so onCreate has handled the intent and called
        // finish before get returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void loginResultReachesTheWaitingRequest() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "auth-code";
        login.state = "login-1";
        AbsWXCallbackActivity.handler = handler;
        Activity activity = start(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, login));
        SendAuth.Resp resp = (SendAuth.Resp) received;
        assertEquals("auth-code", resp.code);
        assertEquals("login-1", resp.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentNotFromWeChatReachesNoHandler() {
        AbsWXCallbackActivity.handler = handler;
        // A plain intent lacks the extras that send adds, and the test expects it to deliver
        // nothing while the activity still finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        assertTrue(start(WXEntryActivity.class, intent).isFinishing());
        assertNull(received);
    }

    @Test
    public void cancelledPaymentReachesTheWaitingRequest() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.prepayId = "wx-prepay-1";
        // Payment results use the static handler on AbsWXPayCallbackActivity, separate from the
        // login one.
        AbsWXPayCallbackActivity.handler = handler;
        Activity activity = start(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, cancelled));
        PayResp resp = (PayResp) received;
        // ERR_USER_CANCEL must arrive unchanged as -2.
        assertEquals(-2, resp.errCode);
        assertEquals("wx-prepay-1", resp.prepayId);
        assertTrue(activity.isFinishing());
    }
}
