/*
 * Payment entry activity that reuses another package's entry activity behavior without changes.
 */
package com.rentetro.chyk.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {

}
