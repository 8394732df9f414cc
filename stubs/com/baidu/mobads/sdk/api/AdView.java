// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/** The SDK's banner view. */
public class AdView extends RelativeLayout {
    public AdView(Context context) { super(context); }
}
