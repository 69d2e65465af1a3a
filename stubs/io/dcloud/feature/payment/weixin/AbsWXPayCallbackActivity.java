/*
 * Stand-in for the framework's io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity, which no
 * registry serves: it reads the payment result that the WeChat app sends, with the WeChat OpenSDK, and
 * hands it on, as AbsWXCallbackActivity does for login and share. It makes up no result.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import io.dcloud.share.mm.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    /** Set by the waiting payment request; gets its PayResp. */
    public static IWXAPIEventHandler handler;

    @Override
    protected IWXAPIEventHandler waiting() {
        return handler;
    }
}
