/*
 * Stand-in for the framework's io.dcloud.share.mm.AbsWXCallbackActivity, which no registry serves:
 * it reads the login or share result that the WeChat app sends, with the WeChat OpenSDK, and hands it on.
 */
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity {
    /** Set by the waiting login or share request; gets its SendAuth.Resp or SendMessageToWX.Resp. */
    public static IWXAPIEventHandler handler;

    /** The handler of the request that is waiting for this activity's result. */
    protected IWXAPIEventHandler waiting() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (waiting() != null) {
            WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), waiting());
        }
        finish();
    }
}
