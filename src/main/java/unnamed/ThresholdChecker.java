/*
 * Decides whether an offered eCPM string is high enough, based on reward stats from
 * JsonPrefsStore.loadConfig. First it looks for the first VideoAdRecord whose video-count range
 * contains the stored count of finished reward videos. If one is found, the method returns true
 * when the offer is at least that record's ecpm. Otherwise it averages the most recent recentTimes
 * values from the stored eCPM list and compares the offer with that average times beyondPercent
 * times a further decoded factor. Null stats, no matching rule and exceptions inside either try
 * block lead to false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isThresholdReached(List<VideoAdRecord> adRecordList, BeyondPercentRecord beyondPercentRecord, String ecpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adRecordList != null) {
                adRecordList.toString();
            }
            if (beyondPercentRecord != null) {
                beyondPercentRecord.toString();
            }
        }
        // With no stored stats, both checks are skipped and the method returns false.
        RewardStatsRecord data = JsonPrefsStore.loadConfig();
        if (null != data) {
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString();
            if (null != adRecordList) {
                long videoTimes = data.rewardVideoFinishCount;
                for (VideoAdRecord videoAdInfoBo : adRecordList) {
                    // Both bounds are inclusive, so a count of 5 matches a range of 3 to 5.
                    if (videoAdInfoBo.startVideoTimes <= videoTimes && videoTimes <= videoAdInfoBo.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdInfoBo.toString();
                        }
                        try {
                            BigDecimal inputBigdecimal = new BigDecimal(ecpm);
                            BigDecimal configEcpmBigdecimal = new BigDecimal(videoAdInfoBo.ecpm);
                            if (inputBigdecimal.compareTo(configEcpmBigdecimal) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                        }
                        // Only the first matching record is tried. A lower offer or an unparsable
                        // number both end the loop here and move on to the average check.
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (null != beyondPercentRecord && null != data.lastRewardVideoEcpms) {
                List<String> ecpmList = Arrays.asList(data.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int recentTimesConfig = beyondPercentRecord.recentTimes;
                if (DebugConfig.isDebug()) {
                    tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                }
                // Too few stored values skips the average check, so 2 values with recentTimes 3
                // return false.
                if (ecpmList.size() >= recentTimesConfig) {
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    //只保留最近配置次数的ecpm
                    if (ecpmList.size() > recentTimesConfig) {
                        int ecpmSize = ecpmList.size();
                        int fromIndex = ecpmSize - recentTimesConfig;
                        // Keeps the newest entries, so with 5 values and recentTimes 3, fromIndex
                        // is 2 and entries 2 to 4 remain.
                        ecpmList = ecpmList.subList(fromIndex, ecpmList.size());
                    }
                    //最近次数平均值
                    BigDecimal ecpmSum = new BigDecimal(0);
                    for (String lastEcpm : ecpmList) {
                        // This loop is outside the try, so a non-numeric stored entry throws
                        // NumberFormatException out of the method.
                        ecpmSum = ecpmSum.add(new BigDecimal(lastEcpm));
                    }
                    try {

                        // Dividing with a rounding mode but no scale keeps the sum's scale, so a
                        // sum of 7 over 2 gives 4 while 7.00 gives 3.50. If recentTimes is 0, the
                        // list is cut to empty and the division by zero is caught below, giving
                        // false.
                        BigDecimal recentEcpmAverage = ecpmSum.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                        BigDecimal recentEcpmThreshold = recentEcpmAverage
                                .multiply(new BigDecimal(beyondPercentRecord.beyondPercent)
                                        .multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (DebugConfig.isDebug()) {
                            tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + recentEcpmThreshold.toString();
                        }
                        BigDecimal inputBigdecimal = new BigDecimal(ecpm);
                        // An offer equal to the threshold passes.
                        if (inputBigdecimal.compareTo(recentEcpmThreshold) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
