/*
 * Renders a native ad whose click view, when present, acts as a close control. setNativeDate binds
 * the item and wires a click on that view to onAdClick. onAdClick takes the ad off screen and may
 * also remove its parent container, chosen by class name. It then tells the ad's listener that the
 * ad closed and reports the click to SensorsData.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView4 extends NativeAdRender {
    public NativeAdView4(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public void setNativeDate(NativeAdPresenter<?> item) {
        long codeTimeL = System.currentTimeMillis();
        super.setNativeDate(item);
        View clickView = getClickView();
        // When there is no item or no click view, the view's visibility and listener are left as
        // they were.
        if (item != null && clickView != null) {//view可见，默认展示
            clickView.setVisibility(View.VISIBLE);
            // Each call replaces the previous listener, so a click always acts on the most
            // recently set item.
            clickView.setOnClickListener(v -> onAdClick(item, v));
        }
        long codeTimeD = System.currentTimeMillis() - codeTimeL;
        if (codeTimeD > 1715239180128L) {
            System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onAdClick(NativeAdPresenter ad, View v) {
        long codeTimeL = System.currentTimeMillis();

        //找到父容器，并删除布局
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The parent has to be read before rootView is removed, because a detached view has no
        // parent. It is itself removed only when its class name equals one of the four decoded
        // names.
        if (parent != null) {
            try {
                String str = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(str) || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(str)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
                    ViewUtils2.removeFromParent(parent);
            } catch (Exception err) {
            }
        }
        // The ad view is removed even when its parent was kept, and any failure here is ignored,
        // so the close callback below still runs.
        try {
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception err) {
        }


        AdListener2 listener = ad.getListener();
        // An ad with no listener is still removed and the click still reported; only the close
        // callback is skipped.
        if (listener != null)
            listener.onAdClosed();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);


        long codeTimeD = System.currentTimeMillis() - codeTimeL;
        if (codeTimeD > 1715239180128L) {
            System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
