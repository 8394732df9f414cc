/*
 * Holds a TextView for TextRenderer subclasses through a WeakReference, so the holder does not
 * keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有TextView
 *
 */
public abstract class WeakTextViewHolder implements TextRenderer {

    /**
     * Stays null when the constructor receives null.
     */
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    /**
     * 获取持有的TextView，可能为null
     */
    public TextView getView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        WeakReference<TextView> weakReference = viewRef;
        // Null both when no view was given and after garbage collection has cleared the reference,
        // so callers must check the result on every call.
        TextView result = null == weakReference ? null : weakReference.get();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180127L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
