/*
 * Builds analytics events as a name plus JSON parameters and hands them to one of two sinks.
 * createBuilder returns a ReportBuilder whose constructor has ReportHelper add device fields.
 * Callers chain putParam and the config setters, which all return the same builder, and finish
 * with send or store. send goes through reportEvent to a StatsCollector instance that the class
 * shares and fetches on first use, while store gives the event to the EventReporter5 instance for
 * the application instead.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {
    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static StatsCollector tracker;

    public static ReportBuilder createBuilder(String eventName) {
        long startTime = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder(eventName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    private static void dispatchEvent(String eventName, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // Lazily creates the shared tracker
        if (tracker == null) {
            // The second null check inside the lock means two threads that both saw null fetch the
            // instance only once, and later calls skip the lock entirely.
            synchronized (EventReporter.class) {
                try {
                    if (tracker == null) {
                        tracker = StatsCollector.getInstance();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239185352L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        // The builder's own JSONObject is passed straight on, with no copy made here.
        tracker.reportEventWithData(eventName, jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point for events built outside ReportBuilder, and send ends up here too.
     */
    public static void reportEvent(String eventName, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(eventName, jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The name some trackers send an event by: {@link #reportEvent}. */
    public static void trackEvent(String eventName, JSONObject jSONObject) {
        reportEvent(eventName, jSONObject);
    }

    public static class ReportBuilder {
        private final String eventName;
        private final JSONObject params;

        /**
         * Device fields are added at construction, before the caller can add any parameter.
         */
        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            ReportHelper.reportDeviceInfo(this);
        }

        public ReportBuilder putParam(@NonNull String str, @Nullable Object obj) {
            long startTime = System.currentTimeMillis();
            // Empty keys and null values are dropped silently and the chain continues. A null
            // value would otherwise remove the key, since JSONObject.put with null deletes the
            // mapping, while a repeated key simply replaces its earlier value.
            if (TextUtils.isEmpty(str) || obj == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239185352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                this.params.put(str, obj);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder setContentConfig(@Nullable ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // A missing config leaves the parameters as they are.
            if (contentConfig == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239185352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // ReportHelper receives the builder itself, so whatever it adds joins the same
            // parameter object that send or store will emit.
            ReportHelper.reportContentConfig(this, contentConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder setSceneConfig(@Nullable SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            if (sceneConfig == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239185352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportHelper.reportSceneConfig(this, sceneConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public void send() {
            long startTime = System.currentTimeMillis();
            // The formatted log text, which serialises all params, is built only when debug
            // logging is on.
            if (LogUtils.isDebugEnabled()) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils2.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Routed through reportEvent so the shared tracker is created on first use.
            EventReporter.reportEvent(this.eventName, this.params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void store() {
            long startTime = System.currentTimeMillis();
            if (LogUtils.isDebugEnabled()) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils2.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Unlike send, this bypasses the shared tracker and hands the event to the
            // EventReporter5 instance obtained for the application.
            EventReporter5.getInstance(AppContext.getApplication()).dispatchEvent(this.eventName, this.params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
