/*
 * Adds no members; all behavior comes unchanged from AbsWXPayCallbackActivity.
 */
package com.welsavik.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
