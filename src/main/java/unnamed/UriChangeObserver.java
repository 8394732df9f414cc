/*
 * Relays content change notifications to one replaceable ChangeListener. The Handler given to the
 * constructor goes to ContentObserver, which uses it to pick the thread that runs onChange.
 * onChange forwards only when a listener is set and the uri is non-null, so changes without a uri
 * are dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private ChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    /**
     * A later call replaces the earlier listener, and passing null stops forwarding.
     */
    public void setListener(ChangeListener changeListener) {
        long startTime = System.currentTimeMillis();

        listener = changeListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715239180093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();

        super.onChange(selfChange, uri);
        if(listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715239180093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
