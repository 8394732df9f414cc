/*
 * Builds analytics events as JSON and hands them to ProviderHolder for reporting, through one
 * lazily created singleton per process. Each public reportType or reportKoType method fixes an
 * action code and forwards to buildEvent, either directly with caller extras or through sendEvent
 * without them. buildEvent assembles the fixed fields, the caller's params, a nested extras object
 * carrying the current user's city, and optional cache values. reportEventByJson then maps the
 * action code to an event name, lifts one nested object's entries to the top level and sends the
 * result. requestWithCallbacks takes a separate path through the JsonRequestFunction sender and
 * only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报相关的逻辑
 *
 */
public class StatsReporter2 {

    /**
     * Created from the application context in the constructor and used only by
     * requestWithCallbacks.
     */
    private JsonRequestFunction sender;
    /**
     * The application context rather than the caller's, so the singleton does not keep an Activity
     * alive. It is passed to the provider and to the CityProvider lookups.
     */
    private Context appContext;

    /**
     * volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile StatsReporter2 instance;

    private StatsReporter2(Context context) {
        appContext = context.getApplicationContext();
        sender = new JsonRequestFunction(context.getApplicationContext());
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static StatsReporter2 getInstance(Context context) {
        // Start time for the elapsed-time check before returning. Every method except the
        // constructor repeats this start, elapsed and print pattern.
        long b_cm = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsReporter2.class) {
                // The second check inside the lock stops two threads that both saw null outside it
                // from each creating an instance.
                if (instance == null) {
                    instance = new StatsReporter2(context);
                }
            }
        }
        StatsReporter2 result = instance;
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    private void reportEventByJson(@NonNull JSONObject jsonObj, int action) {
        long b_cm = System.currentTimeMillis();
        String self_act;
        // Maps the action code to an event name. Any other code, such as the 2 passed by
        // reportType2, falls to the default empty string.
        switch (action) {
            case 3:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 5:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 4:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 6:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 0:
                self_act = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            default:
                self_act = "";
        }
        // An empty name ends the method without reporting anything.
        if (TextUtils.isEmpty(self_act)) {
            long e_cm = System.currentTimeMillis() - b_cm;
            if (e_cm > 1715239180419L) {
                System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // optJSONObject returns null when the key is absent or its value is not a JSON object, so
        // only a real object gets flattened.
        JSONObject evt_map = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (evt_map != null) {
            // The nested key is removed before copying, so its entries end up only at the top
            // level. A nested key equal to an existing top-level key overwrites that value.
            jsonObj.remove(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                Iterator<String> iterator = evt_map.keys();
                while (iterator.hasNext()) {
                    String tem_key = iterator.next();
                    jsonObj.put(tem_key, evt_map.opt(tem_key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ProviderHolder.getInstance().reportEvent(appContext, self_act, jsonObj);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes null extras, so buildEvent creates a fresh map that holds only the city entry.
     */
    private void sendEvent(String id, String name, String value, int position, int action, TextHolder holder, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        buildEvent(id, name, value, position, action, holder, params, null);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void buildEvent(String id, String name, String value, int position, int action, TextHolder holder, Map<String, Object> params, Map<String, Object> extraParams) {
        long b_cm = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            int parsedId;
            String kind;
            try {
                // For example, "42" gives 42, while "abc", "" or null makes parseInt throw, which
                // gives -1.
                parsedId = Integer.parseInt(id);
            } catch (Exception e) {
                parsedId = -1;
            }
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), parsedId);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), action);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            // A position of 3 is stored as "3"; zero or a negative position is stored as an empty
            // string.
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), position > 0 ? String.valueOf(position) : "");
            String kindKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The kind value depends only on whether name equals this constant. TextUtils.equals
            // also counts two nulls as equal.
            if (TextUtils.equals(name, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                kind = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                kind = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            json.put(kindKey, kind);
            // Params are written after the fixed fields, so a param whose key matches one of them
            // replaces it.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller supplies extraParams, the city entry is written into the caller's
            // own map, which keeps it after this call.
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            UserInfo user = ServiceRegistry.get(UserService.class).getUserInfo();
            String city = null;
            // With no user the city stays null.
            if (user != null) {
                city = user.getCurrentCity();
            }
            extraParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), city);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), new JSONObject(extraParams));
            CityProvider cityProvider = ServiceRegistry.get(CityProvider.class);
            int startTime = cityProvider.getCacheExpiry(appContext);
            // Only positive values are added; zero or a negative value leaves the field out.
            if (startTime > 0) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), startTime);
            }
            int fromCache = cityProvider.getRetryCount(appContext);
            if (fromCache > 0) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), fromCache);
            }
        } catch (JSONException e) {
            // A JSONException stops filling at that point, yet reportEventByJson is still called
            // with whatever fields were already added.
            e.printStackTrace();
        }
        reportEventByJson(json, action);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports with action 3 and no caller extras.
     */
    public void reportType3(String id, String name, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(id, name, value, position, 3, null, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * The request result is only logged through the two callbacks, and nothing comes back to the
     * caller.
     */
    public void requestWithCallbacks(int type, String actCode, String idList, String reqId, String boolId) {
        long b_cm = System.currentTimeMillis();
        sender.reportEvent(type, actCode, idList, reqId, boolId,
                temp -> {
                    long cb_begin = System.currentTimeMillis();
                    LogHelper.debug(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long cb_elapsed = System.currentTimeMillis() - cb_begin;
                    if (cb_elapsed > 1715239180419L) {
                        System.out.println(cb_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                },
                ex -> {
                    long cb_begin = System.currentTimeMillis();
                    // String concatenation turns a null exception message into the text "null".
                    LogHelper.error(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ex.getMessage());
                    long cb_elapsed = System.currentTimeMillis() - cb_begin;
                    if (cb_elapsed > 1715239180419L) {
                        System.out.println(cb_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * holder must be non-null. Its text becomes the id, so text that is not numeric is sent as -1.
     */
    public void reportType1(TextHolder holder, String name, String value, int position, Map<String, Object> params, Map<String, Object> extraParams) {
        long b_cm = System.currentTimeMillis();
        buildEvent(holder.getText(), name, value, position, 1, holder, params, extraParams);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Action 2 matches none of the cases in reportEventByJson, so that method drops the event
     * without sending it.
     */
    public void reportType2(String id, String name, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(id, name, value, position, 2, null, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void reportType4(String id, String name, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(id, name, value, position, 4, null, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Action 0 with caller extras. reportKoType0 uses the same action without extras.
     */
    public void reportType0(TextHolder holder, String name, String value, int position, Map<String, Object> params, Map<String, Object> extraParams) {
        long b_cm = System.currentTimeMillis();
        buildEvent(holder.getText(), name, value, position, 0, holder, params, extraParams);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void reportType6(TextHolder holder, String name, String value, int position, Map<String, Object> params, Map<String, Object> extraParams) {
        long b_cm = System.currentTimeMillis();
        buildEvent(holder.getText(), name, value, position, 6, holder, params, extraParams);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Goes through sendEvent, so unlike reportType0 no caller extras are merged.
     */
    public void reportKoType0(TextHolder holder, String name, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(holder.getText(), name, value, position, 0, holder, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void reportKoType1(TextHolder holder, String name, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(holder.getText(), name, value, position, 1, holder, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The event name is fixed here rather than supplied by the caller.
     */
    public void reportType5(String id, String value, int position, Map<String, Object> params) {
        long b_cm = System.currentTimeMillis();
        sendEvent(id, StringDecoder.decode(new byte[]{},
                new byte[]{}), value, position, 5, null, params);
        long e_cm = System.currentTimeMillis() - b_cm;
        if (e_cm > 1715239180419L) {
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
