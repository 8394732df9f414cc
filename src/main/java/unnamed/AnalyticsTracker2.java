/*
 * Builds JSON tracking events for a staged flow and hands each one to EventReporter.trackEvent,
 * storing in the static currentStage the phase of the last event sent. Each send method starts
 * from buildEvent, adds fields through the put helpers, then tracks the event. The put helpers
 * read shared static timestamps and reportTag. One-shot events are guarded by
 * AtomicBoolean.compareAndSet, so only the first call in a guarded group sends. Start and stop
 * events coordinate through startedFlag, deferredStartFlag and stoppedFlag, so a stop that arrives
 * before the start is sent after it. Timestamps are written once by the mark methods, with 0
 * meaning not yet recorded.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件上报：统一构建事件 JSON、发送事件，并记录当前所处的埋点阶段。
 */
public class AnalyticsTracker2 {
    // 埋点阶段
    public static final float PHASE_1_0 = 1f; // init

    /**
     * Stage values are plain floats that sendShortEventA and sendShortEventB compare with <, so
     * their numeric order matters. A sub-choice such as 2.11 or 2.12 falls between 2.1 and 2.2,
     * and every 2.x value stays below the 7.0 and 8.0 limits used there.
     */
    public static final float PHASE_2_0 = 2f;
    public static final float PHASE_2_1 = 2.1f; // 第一次ping
    public static final float PHASE_2_2 = 2.2f; // 第二次ping
    public static final float PHASE_2_3 = 2.3f; // 第三次ping
    public static final float PHASE_2_4 = 2.4f; // 第四次ping
    public static final float PHASE_2_5 = 2.5f; // 第五次ping
    public static final float PHASE_2_11 = 2.11f; // 2.1.1
    public static final float PHASE_2_12 = 2.12f; // 2.1.2
    public static final float PHASE_2_21 = 2.21f; // 2.2.1
    public static final float PHASE_2_22 = 2.22f; // 2.2.2
    public static final float PHASE_2_31 = 2.31f;
    public static final float PHASE_2_32 = 2.32f;
    public static final float PHASE_2_41 = 2.41f;
    public static final float PHASE_2_42 = 2.42f;
    public static final float PHASE_2_51 = 2.51f;
    public static final float PHASE_2_52 = 2.52f;

    /**
     * Set only by sendBoolEvent, which is also the point where the resume clock starts.
     */
    public static final float PHASE_3_0 = 3f;

    /**
     * Set by sendNestedEventC, sendNestedEventA and sendNestedEventB for 4.1, 4.2 and 4.3
     * respectively. Because the three share nestedEventSent, at most one of these stages is ever
     * reached.
     */
    public static final float PHASE_4_1 = 4.1f;
    public static final float PHASE_4_2 = 4.2f;
    public static final float PHASE_4_3 = 4.3f;
    /**
     * 5.1 is set by sendToggleEventB and 5.2 by sendToggleEventA. They share toggleEventSent, so
     * only one of them can be reached.
     */
    public static final float PHASE_5_1 = 5.1f;
    public static final float PHASE_5_2 = 5.2f;
    /**
     * 6.0 is set by sendStartEvent and 7.0 by sendStopEvent. The 7.0 and 8.0 values are also the
     * exclusive upper limits for sendShortEventA and sendShortEventB.
     */
    public static final float PHASE_6_0 = 6f;
    public static final float PHASE_7_0 = 7f;
    public static final float PHASE_8_0 = 8f;
    public static final float PHASE_9_0 = 9f;
    public static final float PHASE_10_0 = 10f;

    // 配置常量
    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only through setReportTag, which keeps the first non-empty value. Read by
     * putReportTag for the stop and short events.
     */
    public static String reportTag = ""; // 只在首次设置非空值时记录
    // 停止事件早于启动事件到达时置位，启动事件发送后补发停止事件
    public static final AtomicBoolean deferredStartFlag = new AtomicBoolean(false);
    /**
     * Becomes true once, inside sendStartEvent. Until then, sendStopEvent only records a deferral
     * and sends nothing.
     */
    public static final AtomicBoolean startedFlag = new AtomicBoolean(false);
    /**
     * Makes the stop event go out at most once, even though resumeStop, retryStop and the replay
     * from sendStartEvent can all reach sendStopEvent.
     */
    public static final AtomicBoolean stoppedFlag = new AtomicBoolean(false);
    /**
     * Shared by sendShortEventA and sendShortEventB, so whichever of the two sends first blocks
     * the other for good.
     */
    public static final AtomicBoolean shortEventSent = new AtomicBoolean(false);
    /**
     * Shared by the three sendNestedEvent methods.
     */
    public static final AtomicBoolean nestedEventSent = new AtomicBoolean(false);
    /**
     * Shared by sendToggleEventA and sendToggleEventB.
     */
    public static final AtomicBoolean toggleEventSent = new AtomicBoolean(false);
    /**
     * Guards sendBoolEvent, so later calls are ignored whatever boolean they pass.
     */
    public static final AtomicBoolean boolEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean spareFlag = new AtomicBoolean(false);
    // 当前所处的埋点阶段
    public static float currentStage;

    // 各时间点（毫秒），0 表示尚未记录
    public static long sessionStartMillis;  // markSessionStart 记录
    /**
     * Set once, from sendBoolEvent through markResumeStart. putTimings adds the short elapsed
     * field only after this becomes nonzero.
     */
    public static long resumeStartMillis;   // markResumeStart 记录
    /**
     * Set once, right after the start event is sent. sendStopEvent uses it to report run duration.
     */
    public static long pauseStartMillis;    // markPauseStart 记录
    /**
     * Set when the stop event is actually sent, which can happen only once because of stoppedFlag.
     * putRunElapsed measures from this moment.
     */
    public static long reportStartMillis;   // 停止事件发送时记录

    //定义开关缓存标识
    public static Boolean enabledCache;

    /**
     * 添加距会话开始的耗时，以及（已记录时）距恢复时间点的耗时
     */
    public static void putTimings(@NonNull JSONObject eventObj) {
        // @NonNull is only an annotation and does not stop a null at runtime, so a null argument
        // is silently ignored here rather than throwing.
        if (eventObj == null) {
            return;
        }
        try {
            // The clock is read once so both elapsed fields are measured against the same instant.
            long currentMillis = System.currentTimeMillis();
            String totalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            // If markSessionStart was never called, sessionStartMillis is 0 and this field holds
            // the raw epoch time instead of an elapsed time. Example: session at 1,000,000 and now
            // 1,004,500 gives 4,500.
            eventObj.put(totalKey, currentMillis - sessionStartMillis);
            // Skipped until markResumeStart has run, which means until sendBoolEvent has fired.
            if (resumeStartMillis > 0L) {
                String shortKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                eventObj.put(shortKey, currentMillis - resumeStartMillis);
            }
        } catch (Exception e) {
            // Errors are only printed, so the event is still tracked with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 按网络状态与设置项添加类型字段
     */
    public static void putConnectionType(@NonNull JSONObject eventObj) {
        if (eventObj == null) {
            return;
        }
        String networkType;
        // Three outcomes are possible: one value when the network is available, and when offline,
        // one of two values chosen by the AppSettings option.
        if (NetworkUtils.isNetworkAvailable(AppHelper.getContext())) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            networkType = AppSettings.getInstance().isOptionEnabled()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            eventObj.put(typeKey, networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加距停止事件发送时的耗时
     */
    public static void putRunElapsed(@NonNull JSONObject eventObj) {
        if (eventObj == null) {
            return;
        }
        try {
            // Adds nothing until the stop event has been sent, because reportStartMillis stays 0
            // before that.
            if (reportStartMillis > 0L) {
                String usetimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                eventObj.put(usetimeKey, System.currentTimeMillis() - reportStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阶段 2.0 事件
     */
    public static void sendLaunchEvent() {
        // Type number 2 matches phase 2.0. The stage is updated after trackEvent, so currentStage
        // always names the last event handed to the reporter.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_0;
    }

    /**
     * Choice event of type 51. z true leads to PHASE_2_11 and false to PHASE_2_12.
     */
    public static void sendChoiceStage2_11(boolean z) {
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String myCheckString;

        // The test is written inverted here, but z true still gets the same value that the other
        // choice methods use for true, so all five choice events encode the boolean the same way.
        if(!z){
           myCheckString = StringDecoder.decode(new byte[]{(byte)0xd4,(byte)0xba,(byte)0xa3,(byte)0xd2,(byte)0x8b,(byte)0xae }, new byte[]{});
        }else {
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd7,(byte)0xa1,(byte)0xbd,(byte)0xd3,(byte)0xb4,(byte)0xbc }, new byte[]{});
        }

        // Both the key and the choice value are stored as field values under fixed field names,
        // each only when it is non-empty.
        putOptionalStrings(eventObj, key, myCheckString);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        if (z) {
            currentStage = PHASE_2_11;
        } else {
            currentStage = PHASE_2_12;
        }
    }
    /**
     * 点2-1：第一次ping action
     */
    public static void sendPingA() {
        // All ping events use type number 50 and differ only in the stage they set afterwards.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        // The empty second argument means putOptionalStrings writes only the first field.
        putOptionalStrings(eventObj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_1;
    }

    /**
     * 点2-2：第二次ping action
     */
    public static void sendPingB() {
        // Same as sendPingA except that the stage becomes PHASE_2_2.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(eventObj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_2;
    }
    /**
     * 点2-3：第三次ping action
     */
    public static void sendPingC() {
        // Same as sendPingA except that the stage becomes PHASE_2_3.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(eventObj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_3;
    }
    /**
     * 点2-4：第四次ping action
     */
    public static void sendPingD() {
        // Same as sendPingA except that the stage becomes PHASE_2_4.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(eventObj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_4;
    }
    /**
     * 2-5：第五次ping action
     */
    public static void sendPingE() {
        // Same as sendPingA except that the stage becomes PHASE_2_5.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putOptionalStrings(eventObj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_2_5;
    }
    /**
     * 点2-2-1/2
     */
    public static void sendChoiceStage2_21(boolean z) {
        // Type 51 choice event. z true leads to PHASE_2_21 and false to PHASE_2_22.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String myCheckString;

        if(z){
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd7,(byte)0xa1,(byte)0xbd,(byte)0xd3,(byte)0xb4,(byte)0xbc }, new byte[]{});
        }else {
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd4,(byte)0xba,(byte)0xa3,(byte)0xd2,(byte)0x8b,(byte)0xae }, new byte[]{});
        }

        putOptionalStrings(eventObj, key, myCheckString);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        if (z) {
            currentStage = PHASE_2_21;
        } else {
            currentStage = PHASE_2_22;
        }
    }
    /**
     * 点2-3-1/2
     */
    public static void sendChoiceStage2_31(boolean z) {
        // Same shape as sendChoiceStage2_21, setting PHASE_2_31 or PHASE_2_32.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String myCheckString;

        if(z){
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd7,(byte)0xa1,(byte)0xbd,(byte)0xd3,(byte)0xb4,(byte)0xbc }, new byte[]{});
        }else {
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd4,(byte)0xba,(byte)0xa3,(byte)0xd2,(byte)0x8b,(byte)0xae }, new byte[]{});
        }

        putOptionalStrings(eventObj, key, myCheckString);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        if (z) {
            currentStage = PHASE_2_31;
        } else {
            currentStage = PHASE_2_32;
        }
    }
    /**
     * 点2-4-1/2
     */
    public static void sendChoiceStage2_41(boolean z) {
        // Same shape as sendChoiceStage2_21, setting PHASE_2_41 or PHASE_2_42.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String myCheckString;

        if(z){
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd7,(byte)0xa1,(byte)0xbd,(byte)0xd3,(byte)0xb4,(byte)0xbc }, new byte[]{});
        }else {
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd4,(byte)0xba,(byte)0xa3,(byte)0xd2,(byte)0x8b,(byte)0xae }, new byte[]{});
        }

        putOptionalStrings(eventObj, key, myCheckString);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        if (z) {
            currentStage = PHASE_2_41;
        } else {
            currentStage = PHASE_2_42;
        }
    }
    /**
     * 点2-5-1/2
     */
    public static void sendChoiceStage2_51(boolean z) {
        // Same shape as sendChoiceStage2_21, setting PHASE_2_51 or PHASE_2_52.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String myCheckString;

        if(z){
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd7,(byte)0xa1,(byte)0xbd,(byte)0xd3,(byte)0xb4,(byte)0xbc }, new byte[]{});
        }else {
            myCheckString = StringDecoder.decode(new byte[]{(byte)0xd4,(byte)0xba,(byte)0xa3,(byte)0xd2,(byte)0x8b,(byte)0xae }, new byte[]{});
        }

        putOptionalStrings(eventObj, key, myCheckString);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        if (z) {
            currentStage = PHASE_2_51;
        } else {
            currentStage = PHASE_2_52;
        }
    }
    /**
     * 阶段 1.0 事件
     */
    public static void sendOpenEvent() {
        // Stage 1.0 is the lowest stage at which the short events are allowed, so nothing reaches
        // them before this or a later stage is set.
        JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        currentStage = PHASE_1_0;
    }

    public static void sendBoolEvent(boolean z) {
        // Only the first call sends. compareAndSet flips the flag atomically, so concurrent
        // callers cannot both pass.
        if (boolEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_3_0;
            // Starting the resume clock here makes every later putTimings call add the short
            // elapsed field as well.
            markResumeStart();
        }
    }

    public static void sendStartEvent() {
        // Only the first call sends the start event. Later calls do nothing, including the stop
        // replay.
        if (startedFlag.compareAndSet(false, true)) {
            // The flag is read before building the event, so the start event reports whether a
            // stop had already been requested.
            boolean isDelayed = deferredStartFlag.get();
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            putConnectionType(eventObj);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDelayed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_6_0;
            // The pause timestamp is recorded before the replay below, so a deferred stop sent
            // right away still finds a nonzero pauseStartMillis and includes its duration.
            markPauseStart();
            // 补发之前被推迟的停止事件
            if (isDelayed) {
                // startedFlag is already true at this point, so the replayed sendStopEvent passes
                // its first check and sends the stop once.
                resendStop();
            }
        }
    }
    public static void sendStopEvent() {
        // A stop before any start only records the deferral and returns. sendStartEvent later sees
        // the flag and sends the stop itself.
        if (!startedFlag.get()) {
            deferredStartFlag.set(true);
            return;
        }
        // Makes the stop send happen once, whichever of the stop paths reaches here first.
        if (stoppedFlag.compareAndSet(false, true)) {
            // Recorded before the event is built, so later short events measure their run elapsed
            // time from this moment.
            reportStartMillis = System.currentTimeMillis();
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            putConnectionType(eventObj);
            try {
                // 补充运行时长
                if (pauseStartMillis > 0L) {
                    // Time since the start event. Example: start at 10,000 and stop at 25,000
                    // gives 15,000.
                    eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (System.currentTimeMillis() - pauseStartMillis));
                }
                // 补充报告标识
                putReportTag(eventObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_7_0;
        }
    }
    /**
     * Both entry points only delegate to sendStopEvent. Before start they just defer, and after
     * the stop has been sent they do nothing.
     */
    public static void resumeStop() {
        resendStop();
    }

    public static void retryStop() {
        resendStop();
    }

    /**
     * 阶段已到达 1.0 且未到 7.0 时发送一次（与 sendShortEventB 共用发送标志）
     */
    public static void sendShortEventA(@NonNull String detail) {
        // The stage is copied once so both range checks test the same value even if another call
        // changes currentStage meanwhile.
        float stage = currentStage;
        // Returns at the default stage 0 and at any stage below 1.0.
        if (stage < 1.0F) {
            return;
        }
        // The stage test comes first, and && short-circuits, so an out-of-range call does not use
        // up the shared flag. At stage 6.0 this sends; at 7.0 it skips and leaves sendShortEventB
        // free to send.
        if (stage < 7.0F && shortEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            putTimings(eventObj);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The tag is added only if setReportTag stored one, and the run elapsed time only
            // after the stop event.
            putReportTag(eventObj);
            putRunElapsed(eventObj);
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        }
    }

    /**
     * 阶段已到达 1.0 且未到 8.0 时发送一次（与 sendShortEventA 共用发送标志）
     */
    public static void sendShortEventB(@NonNull String detail) {
        float stage = currentStage;
        if (stage < 1.0F) {
            return;
        }
        // The limit is one stage higher than in sendShortEventA, so at stage 7.0, after the stop,
        // this event can still send while sendShortEventA cannot.
        if (stage < 8.0F && shortEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            putTimings(eventObj);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putReportTag(eventObj);
            putRunElapsed(eventObj);
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        }
    }

    /**
     * 阶段 5.2 事件（与 sendToggleEventB 共用发送标志）
     */
    public static void sendToggleEventA(boolean z) {
        // Type 5 event. It differs from sendToggleEventB only in the stage it sets, and the shared
        // flag allows only one of the two.
        if (toggleEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            putTimings(eventObj);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_5_2;
        }
    }
    /**
     * 阶段 5.1 事件（与 sendToggleEventA 共用发送标志）
     */
    public static void sendToggleEventB(boolean z) {
        // Same as sendToggleEventA except that it sets PHASE_5_1.
        if (toggleEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            putTimings(eventObj);
            try {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_5_1;
        }
    }

    /**
     * 阶段 4.2 事件，合并传入参数（4.x 事件共用发送标志）
     */
    public static void sendNestedEventA(JSONObject param) {
        // Type 4 event. Only the first of the three nested senders to run ever sends.
        if (nestedEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // The param keys are merged after the base fields, so a matching key in param replaces
            // them. putTimings runs next, so its fields win over param.
            copyAllKeys(eventObj, param);
            putTimings(eventObj);
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_4_2;
        }
    }

    /**
     * 阶段 4.3 事件，合并传入参数（4.x 事件共用发送标志）
     */
    public static void sendNestedEventB(JSONObject param) {
        // Same as sendNestedEventA except that it sets PHASE_4_3.
        if (nestedEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(eventObj, param);
            putTimings(eventObj);
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_4_3;
        }
    }

    /**
     * 阶段 4.1 事件，合并传入参数（4.x 事件共用发送标志）
     */
    public static void sendNestedEventC(JSONObject param) {
        // Same as sendNestedEventA except that it sets PHASE_4_1.
        if (nestedEventSent.compareAndSet(false, true)) {
            JSONObject eventObj = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(eventObj, param);
            putTimings(eventObj);
            EventReporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
            currentStage = PHASE_4_1;
        }
    }
    /**
     * 复制JSON所有键值对
     * @param target 目标JSONObject
     * @param source 源JSONObject
     */
    public static void copyAllKeys(JSONObject target, JSONObject source) {
        // A null target or source leaves the target unchanged.
        if (target == null || source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Existing keys in the target are overwritten. An exception stops the loop and
                // keeps the keys already copied.
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
            // 忽略复制异常
        }
    }
    /**
     * 内部方法：发送停止事件
     */
    private static void resendStop() {
        // Stop replays go through sendStopEvent, so its start and once-only checks apply.
        sendStopEvent();
    }

    /**
     * 统一构建事件JSONObject
     * @param actionName 事件名称
     * @param stageOrder 事件类型编号
     * @return 构建完成的JSONObject
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String actionName, int stageOrder) {
        // Every event starts with three base fields: the action name, the type number and the
        // cached switch value.
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionName);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stageOrder);
            // Goes through isEnabled, so the settings are read only on the first event, or never
            // again after resetEnabledCache.
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventObj;
    }

    /**
     * 开关查询，首次查询后缓存结果
     */
    public static boolean isEnabled() {
        // A null cache means not yet read. The first call stores the AppSettings result and later
        // calls reuse it.
        if (enabledCache == null) {
            enabledCache = AppSettings.getInstance().isValueChanged();
        }
        return enabledCache;
    }

    /**
     * 将开关缓存置为 false
     */
    public static void resetEnabledCache() {
        // Sets false instead of null, so isEnabled then keeps returning false without reading the
        // settings again.
        enabledCache = false;
    }

    /**
     * 添加报告标签（非空时）
     */
    public static void putReportTag(@NonNull JSONObject eventObj) {
        if (eventObj == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so no field is written before
        // setReportTag stores a value.
        if (!TextUtils.isEmpty(reportTag)) {
            try {
                String retKey = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                eventObj.put(retKey, reportTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置报告标签，仅在尚未设置时生效
     */
    public static void setReportTag(String data) {
        // The first non-empty value wins. Example: setReportTag("a") then setReportTag("b") keeps
        // "a". Null or empty input never changes the tag.
        if (TextUtils.isEmpty(reportTag) && !TextUtils.isEmpty(data)) {
            reportTag = data;
        }
    }

    /**
     * 追加非空的字符串字段
     */
    public static void putOptionalStrings(@NonNull JSONObject eventObj, @NonNull String keyA, String valueB) {
        if (eventObj == null) {
            return;
        }
        try {
            // keyA is written as a field value under a fixed name, not used as a JSON key. Each of
            // the two fields is written only when its string is non-empty.
            if (!TextUtils.isEmpty(keyA)) {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyA);
            }
            if (!TextUtils.isEmpty(valueB)) {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录会话开始时间
     * 逻辑：仅首次调用记录（防重复）
     */
    public static void markSessionStart() {
        // 0 marks "not recorded", so only the first call stores the time and later calls leave it
        // unchanged.
        if (sessionStartMillis == 0L) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 日志文本，未输出
            String testLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartMillis;
        }
    }

    /**
     * 记录恢复时间
     * 逻辑：仅首次调用记录（防重复）
     */
    public static void markResumeStart() {
        // Once-only for the same reason as markSessionStart. Reached from sendBoolEvent.
        if (resumeStartMillis == 0L) {
            resumeStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 日志文本，未输出
            String testLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeStartMillis;
        }
    }

    /**
     * 记录启动事件之后的时间点
     * 逻辑：仅首次调用记录（防重复）
     */
    public static void markPauseStart() {
        // Once-only. Reached from sendStartEvent, and it must run before the stop replay there to
        // give the stop event its duration.
        if (pauseStartMillis == 0L) {
            pauseStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 日志文本，未输出
            String testLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + pauseStartMillis;
        }
    }

}
