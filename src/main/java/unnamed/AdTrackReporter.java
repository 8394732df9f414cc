/*
 * Writes diagnostic log lines about ad setup and ad request events, but only in debug builds. Each
 * public static method first checks AppContext.isDebugBuild() and returns without logging when it
 * is false. Otherwise it builds a message from decoded text fragments and the caller's values,
 * then sends it through LogHelper at info or error level depending on the arguments or on a check.
 * The one piece of shared state is reportedKeys, which limits reportUniqueItem to one line per
 * placement id. reportSdkConfig also schedules two delayed readiness checks on the main thread.
 * Every exit path, including those lambdas, ends with the same elapsed-time check, which prints to
 * stdout only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static, so callers use the class without an instance, and reportedKeys lives for
 * the whole process.
 */
public class AdTrackReporter {

    /**
     * Placement ids already logged by reportUniqueItem. It stays null until the first debug-build
     * call creates it and is never cleared here, so each id is logged at most once per process
     * unless outside code resets it.
     */
    public static HashSet<String> reportedKeys; // 上报唯一点广告辅助

    /**
     * Writes one fixed info line marking the start of reporting. It takes no input and logs
     * nothing in non-debug builds.
     */
    public static void reportStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds other than debug stop here. The elapsed check still runs so every return path
        // ends the same way.
        if (!AppContext.isDebugBuild()) {
            // Measures time since the method began and prints only above the constant. That check
            // is repeated before each return in this class.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both tag and message are fixed decoded fragments, so this line never changes between
        // calls.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报错误类型
    public static void reportErrorType(int type, String message, boolean isError, boolean isHidden) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // typeName stays empty for codes other than the six listed below. For example, type 8
        // gives a message with only the number and no label after it.
        String typeName = "";
        // Each known type code gets its own decoded label, which is appended directly after the
        // number in the message.
        if (5 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == type) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Level selection: isError true always logs as error, whatever isHidden is. With isError
        // false, isHidden true logs as info and isHidden false logs as error, so only that one
        // combination gives info.
        if (isError) {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + typeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (isHidden) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + typeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + typeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报错误详细信息
    public static void reportErrorDetail(AdError3 error, String faultMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fault message is logged only when it is neither null nor empty, because
        // TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(faultMessage)) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + faultMessage);
        }

        // A null error object skips its line, so a call with both arguments empty logs nothing.
        if (error != null) {
            // All four fields of the error are concatenated. Null fields appear as the text "null"
            // through string concatenation.
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.detail + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.extra);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报错误码
    public static void reportErrorCode(int errorCode, String slot) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // hint stays empty for any code except the two checked below, so other codes log only the
        // code and the slot.
        String hint = "";
        // For code 183002, the middle part of the hint depends on the current settings' ad type.
        // Type 1 picks the first fragment and any other value picks the second.
        if (183002 == errorCode) {
            hint = StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppContext.getSettings().getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (183004 == errorCode) {
            // Code 183004 gets one fixed hint that does not depend on settings.
            hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The hint goes at the end, after the slot. For example, errorCode 183004 with slot "s1"
        // yields the prefix, 183004, a separator, s1, then the fixed hint.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + hint);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报唯一点广告
    public static void reportUniqueItem(AdRequest requestBean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created lazily on the first debug-build call, because the field starts as
        // null.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null request skips dedup and logging but still runs the elapsed check.
        if (requestBean != null) {
            // Dedup is keyed on the placement id. A repeat id returns early, so a second request
            // for the same placement logs nothing.
            if (reportedKeys.contains(requestBean.getPlacementId())) { // 已经上报过
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The id is recorded before the lookup and the log. If anything below throws, the id
            // still counts as reported.
            reportedKeys.add(requestBean.getPlacementId());

            // The registry entry for the placement supplies a display name when one exists.
            AdRegistry.AdVersionInfo versionInfo = AdRegistry.getAdInfo(requestBean.getPlacementId());
            // Falls back to the request's ad unit id when the registry has no entry for the
            // placement.
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (versionInfo != null ? versionInfo.getTargetName() : requestBean.getAdUnitId()));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSwitch(boolean isShow) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message;
        // Logs as info when either isShow is true or privacy consent is recorded as agreed. It
        // logs as error only when both are false.
        if (isShow || PrivacyManager.getInstance().isAgreed()) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } else {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoader(String value, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The value is wrapped between two fragments. Source type is appended only when a loader
        // and its source are both present.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both null checks are needed because getSource() is called on the loader and then
        // getSourceType() on the result.
        if (loader != null && loader.getSource() != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType();
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStgResult(String value, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message starts with the position value, then optionally the strategy id, then the
        // error text, then at most one explanatory suffix.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cached config for this position, when present, adds its strategy id. A cache miss
        // simply omits that part.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(value);
        if (positionConfig != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        // error must not be null, because contains is called on it below. Null is concatenated
        // safely here but fails at the first check.
        message += StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        // The branches are tested in order and the first match wins. An error text containing
        // fragments from two groups gets only the earlier group's suffix, and text matching none
        // gets no suffix.
        if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))  {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The caller's text is placed between two fixed fragments and always logged at info level.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportResult(String result, boolean isSuccess) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The success flag alone picks the level: true logs info and false logs error, both with
        // the same surrounding fragments.
        if (isSuccess) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same shape as reportEvent: a fixed prefix and suffix around the caller's text at info
        // level.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSdkConfig(AdConfig6 settings) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null settings return before anything is logged or scheduled, so the delayed checks below
        // are not queued.
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Built from two independent choices, ad type 1 or not and test mode or not, giving four
        // possible texts.
        String modeMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (settings.getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (settings.isTestMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only ad type 1 with test mode off counts as the expected setup and logs info. Every
        // other combination logs error with an extra suffix, for example ad type 2 in any mode, or
        // type 1 with test mode on.
        if (settings.getAdType() == 1 && !settings.isTestMode()) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), modeMessage);
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), modeMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The channel is printed as given, followed by an extra note unless it equals one specific
        // decoded value.
        String channel = AppContext.getCurrentChannel();
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getProductId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + (settings.isTestServer() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // configuredName must not be null, because equals is called on it. A different name from
        // the installed app's label is logged as error with both names shown.
        String configuredName = AppContext.getConfigAppName(AppContext.getContext());
        String actualName = com.blankj.utilcode.util.AppUtils.getAppName();
        if (!configuredName.equals(actualName)) {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configuredName + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configuredName);
        }
        // 延迟检查模块与配置的状态
        ThreadHelper.postMainDelayed(() -> {
            long taskStartMillis = System.currentTimeMillis();
            // Runs 5000 ms later on the main thread and logs an error only if the ad module still
            // reports not ready. If it is ready, nothing is logged.
            if (!AppContext.isAdsReady()) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1715239180079L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // A second check 60000 ms later logs an error only if the ad config cache is still not
        // ready. Each call of this method queues a new pair of checks.
        ThreadHelper.postMainDelayed(() -> {
            long taskStartMillis = System.currentTimeMillis();
            if (!AdConfigCache.isConfigReady()) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1715239180079L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSource(String value, AdSourceInfo sourceInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With sourceInfo null the message ends right after the value. Otherwise the source id and
        // name are appended, each after its own separator.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (sourceInfo != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceInfo.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceInfo.getSourceName() : ""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceState(boolean isSuccess) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On success the device id from AppContext is included. Failure logs a fixed error line
        // that contains no id.
        if (isSuccess) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppContext.getDeviceInfo().getDeviceId());
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
