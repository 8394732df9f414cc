package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards each message to the wrapped Handler's handleMessage on this handler's own looper,
 * printing and swallowing any Exception thrown.
 */
public class DelegatingHandler extends Handler {
    private Handler delegate;

    public DelegatingHandler(Handler delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            this.delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
