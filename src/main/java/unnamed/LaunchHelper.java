/*
 * Static helpers that put string extras into Intents, build a small JSON wrapper and route an
 * incoming JSON payload. The static initializer looks up two optional static handlers by
 * reflection, each taking a Context and a String. dispatchPayload first applies settings carried
 * in the payload (channel, pending token, and a flag that can start an activity). It then offers
 * the raw payload to the primary handler, then to the fallback, and finally to HandlerChain.check
 * if neither returned true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchHelper {

    // Optional handlers resolved by reflection; each stays null when its class is absent
    private static Method primaryMethod;
    private static Method fallbackMethod;

    static {
        // Any exception, including a missing class or a missing method with this signature, is
        // swallowed, which leaves the field null.
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryMethod = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        // This lookup has its own try, so a failed primary lookup does not skip it.
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackMethod = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void putExtrasTimed(Intent intent, String primaryValue, String secondaryValue) {
        long startTime = System.currentTimeMillis();
        // The second extra is written only inside this branch, so a non-empty secondaryValue alone
        // writes nothing; for example, (intent, "", "x") leaves the intent unchanged.
        if ((intent != null) && (!TextUtils.isEmpty(primaryValue))) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            if (!TextUtils.isEmpty(secondaryValue)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
        }
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180059L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildJsonPayload(String name, String body) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // If body is not valid JSON, the exception is printed and the result keeps only the
            // name field, because the first put has already succeeded.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180059L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void dispatchPayload(Context context, String payload) {
        long startTime = System.currentTimeMillis();
        boolean ok = false;
        String channel = null;
        String pendingToken = null;
        try {
            // Exceptions in this block are swallowed, so a malformed payload skips the settings
            // but still reaches the handlers below.
            JSONObject jsonObject = new JSONObject(payload);
            JSONObject actualPayload = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (actualPayload != null) {
                channel = actualPayload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty channel leaves the current channel untouched. The pending
                // token below is set even when optString returns an empty string.
                if (!TextUtils.isEmpty(channel)) {
                    SdkEntry.setChannel(channel);
                }
                pendingToken = actualPayload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter5.setPendingToken(pendingToken);
                ok = actualPayload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The activity starts only when the flag is true and both the settings object and
                // the class it returns are non-null. NEW_TASK is needed because context may not be
                // an Activity.
                if (ok && SdkEntry.getSettings() != null && SdkEntry.getSettings().initSdkComponents() != null) {
                    Class<?> cls = SdkEntry.getSettings().initSdkComponents();
                    Intent fInt = new Intent(context, cls);
                    fInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(fInt);
                }
            }
        } catch (Exception e) {
        }
        boolean bool = false;
        try {
            if (primaryMethod != null) {
                // A true result marks the payload as handled. A thrown exception, including a null
                // result failing Boolean unboxing, counts as not handled.
                bool = (Boolean) primaryMethod.invoke(null, context, payload);
            }
        } catch (Exception e) {
            bool = false;
        }
        if (!bool) {
            try {
                // Reached only when the primary handler is absent, failed or returned false.
                if (fallbackMethod != null) {
                    bool = (Boolean) fallbackMethod.invoke(null, context, payload);
                }
            } catch (Exception e) {
            }
        }
        if (!bool) {
            // Last resort when neither reflected handler claimed the payload.
            HandlerChain.check(context, payload);
        }
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180058L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putPayloadExtra(Intent intent, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if ((intent != null) && (json != null)) {
            // optString returns an empty string for an absent field, so the extra is written
            // whenever both intent and json are non-null.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180059L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
