/*
 * Bundles a web page's context, WebView and listener, keeping the context strongly and the other
 * two weakly, so the holder alone keeps neither of them alive. The getters return null once a
 * referent is collected or after release has dropped the references.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = CipherUitl.decode(new byte[]{}, new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebPageListener> listenerRef;
    /**
     * Set to true by release and never reset here.
     */
    public boolean destroyed = false;

    /**
     * A null webView or listener is still wrapped, and its getter then returns null.
     */
    public WebViewHolder(Context context, WebView webView, WebPageListener webPageListener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(webPageListener);
    }

    /**
     * Returns null when release has run or the WebView was collected; callers must check.
     */
    public WebView getWebView() {
        long start = System.currentTimeMillis();
        WebView webView = null;
        if (this.webViewRef != null) {
            webView = this.webViewRef.get();
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180463L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public WebPageListener getListener() {
        long start = System.currentTimeMillis();
        WebPageListener webPageListener = null;
        if (this.listenerRef != null) {
            webPageListener = this.listenerRef.get();
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180463L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return webPageListener;
    }

    /**
     * Marks the holder destroyed, clears and nulls both weak references and drops the context; a
     * second call only sets the flag again.
     */
    public void release() {
        long start = System.currentTimeMillis();
        this.destroyed = true;
        if (this.webViewRef != null) {
            this.webViewRef.clear();
            this.webViewRef = null;
        }
        if (this.listenerRef != null) {
            this.listenerRef.clear();
            this.listenerRef = null;
        }
        this.context = null;
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180463L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }
}
