/*
 * Android entry activity that inherits all its behavior from the shared base class.
 */
package com.rentetro.chyk.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
