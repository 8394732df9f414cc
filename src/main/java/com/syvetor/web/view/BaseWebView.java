package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.JsBridgePlugin;
import unnamed.JsInjectContainer;
import wendu.dsbridge.DWebView;

/**
 * The app's bridged web view. Every JS-bridge plugin registered with
 * {@link #registerPlugin(String, Class)} gets an instance per web view, callable from the page
 * under its namespace.
 */
public class BaseWebView extends DWebView {

    private static final Map<String, Class<? extends JsBridgePlugin>> PLUGINS = new LinkedHashMap<>();

    private final Map<String, JsBridgePlugin> plugins = new LinkedHashMap<>();
    private boolean pageLoaded;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Makes a plugin of [type] callable from every web view made after this call as "namespace.method". */
    public static synchronized void registerPlugin(String namespace, Class<? extends JsBridgePlugin> type) {
        PLUGINS.put(namespace == null ? "" : namespace, type);
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /** Creates the registered plugins for this view and puts them on the bridge. */
    public void attachPlugins(JsInjectContainer container) {
        Map<String, Class<? extends JsBridgePlugin>> types;
        synchronized (BaseWebView.class) {
            types = new LinkedHashMap<>(PLUGINS);
        }
        for (Map.Entry<String, Class<? extends JsBridgePlugin>> entry : types.entrySet()) {
            if (plugins.containsKey(entry.getKey())) {
                continue;
            }
            try {
                JsBridgePlugin plugin = entry.getValue().getDeclaredConstructor().newInstance();
                plugin.onCreate(this, container);
                addJavascriptObject(plugin, entry.getKey());
                plugins.put(entry.getKey(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create JS-bridge plugin " + entry.getValue().getName(), e);
            }
        }
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    @Override
    public void destroy() {
        for (Map.Entry<String, JsBridgePlugin> entry : plugins.entrySet()) {
            entry.getValue().onDestroy(this);
            removeJavascriptObject(entry.getKey());
        }
        plugins.clear();
        super.destroy();
    }
}
