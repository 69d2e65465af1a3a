/*
 * Adds no members; all behavior comes unchanged from AbsWXCallbackActivity.
 */
package com.welsavik.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
