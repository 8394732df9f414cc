/*
 * Provides an abstract NativeAdPresenter whose bindViews leaves both the container and the ad view
 * untouched, so a subclass inherits a binding step that attaches nothing. The constructor passes
 * the ad object and the nullable listener straight to the superclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GenericBinder<T> extends NativeAdPresenter<T> {

    public GenericBinder(T t, @Nullable AdListener2 adListener) {
        super(t, adListener);
    }

    @Override
    public void bindViews(@NonNull ViewGroup container,@NonNull View view) {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239179963L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
