/*
 * Stand-in for DSBridge's DWebView (DSBridge-Android is not served by the registry), written from
 * the project's callers. A WebView whose pages call Java objects registered with
 * addJavascriptObject(object, namespace): the page calls
 *     _dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "callbackName"}))
 * The bridge runs the object's @JavascriptInterface method of that name, which takes the argument
 * (and, for asynchronous calls, a CompletionHandler). A synchronous call returns
 * {"code":0,"data":value} to the page; an asynchronous one answers by calling the page's
 * window[callbackName]({"code":0,"data":value,"complete":true|false}).
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    /** The name under which the bridge object is visible to the page. */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Makes the @JavascriptInterface methods of [object] callable as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs [script] in the page, ignoring its result. */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    private void answer(final String callback, final Object value, final boolean complete) {
        final String script;
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", 0);
            ret.put("data", value == null ? JSONObject.NULL : value);
            ret.put("complete", complete);
            script = "try{window." + callback + "(" + ret + ");" + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
        } catch (JSONException e) {
            return;
        }
        Runnable run = () -> evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (async && types.length == 2 && types[1] == CompletionHandler.class) {
                return method;
            }
            if (!async && types.length <= 1) {
                return method;
            }
        }
        return null;
    }

    private static Object adapt(Object data, Class<?> type) {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return data.toString();
        }
        if (type == JSONObject.class && !(data instanceof JSONObject)) {
            try {
                return new JSONObject(data.toString());
            } catch (JSONException e) {
                return null;
            }
        }
        if (type == JSONArray.class && !(data instanceof JSONArray)) {
            try {
                return new JSONArray(data.toString());
            } catch (JSONException e) {
                return null;
            }
        }
        return data;
    }

    private static String result(int code, Object data) {
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", code);
            ret.put("data", data == null ? JSONObject.NULL : data);
            return ret.toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            String name = methodName == null ? "" : methodName.trim();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return result(-1, "no object for namespace " + namespace);
            }
            Object data = null;
            String callback = null;
            if (argStr != null && !argStr.isEmpty()) {
                try {
                    JSONObject args = new JSONObject(argStr);
                    data = args.opt("data");
                    callback = args.optString("_dscbstub", null);
                } catch (JSONException e) {
                    return result(-1, "bad arguments");
                }
            }
            boolean async = callback != null && !callback.isEmpty();
            Method method = findMethod(target, name, async);
            if (method == null) {
                return result(-1, "no method " + methodName);
            }
            try {
                Class<?>[] types = method.getParameterTypes();
                if (async) {
                    final String cb = callback;
                    method.invoke(target, adapt(data, types[0]), new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            answer(cb, retValue, true);
                        }

                        @Override
                        public void complete() {
                            answer(cb, null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            answer(cb, value, false);
                        }
                    });
                    return result(0, null);
                }
                Object ret = types.length == 0 ? method.invoke(target) : method.invoke(target, adapt(data, types[0]));
                return result(0, ret);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
