package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Test class path only. The served SmartRefreshLayout 2.1.0 kernel is built on the support library and names
 * the design library's AppBarLayout (DesignUtil), which is not on the class path. A device's runtime leaves such
 * a class unresolved until the code reaches it; the JVM's verifier fails DesignUtil at once, so a SmartRefreshLayout
 * could not attach to a window under a test. The type alone, with the members DesignUtil names, lets it load.
 */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
