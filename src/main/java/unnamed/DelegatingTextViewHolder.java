/*
 * Wraps a BannerListener, handing it to NativeAdWrapper and keeping its own reference so that
 * setLevel and getView forward to it. Each forwarded call is timed and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingTextViewHolder extends NativeAdWrapper implements BannerListener {
    /**
     * The same object given to the superclass, used directly for forwarding.
     */
    public final BannerListener delegate2;

    public DelegatingTextViewHolder(BannerListener delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setLevel(int depth) {
        long start = System.currentTimeMillis();
        delegate2.setLevel(depth);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179623L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getView() {
        long start = System.currentTimeMillis();
        TextView view = delegate2.getView();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
