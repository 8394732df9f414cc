/*
 * Decides whether an ad placement may be shown, using frequency rules kept as a JSON array in an
 * MMKV store. The rules are read lazily on first use and filtered to those whose user groups match
 * the current code. They are then kept in memory, keyed by placement. refresh replaces them from
 * new JSON and writes that JSON back to the store on a background executor. canShow applies a
 * rule's day window, measured from the user's auth time, and its show-count limit. isCapped
 * reports only placements that have a rule and fail it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrequencyCapManager {
    private static final String LOG_PREFIX = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String RECORD_KEY = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * The tag is a fixed prefix followed by the class's simple name.
     */
    private final static String LOG_TAG = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + FrequencyCapManager.class.getSimpleName();

    /**
     * Maps each placement to its rule. It stays null until a load parses a non-null list, so
     * getRecords rereads the store on each call until then.
     */
    private Map<String, FrequencyRule> records = null;

    /**
     * The store is opened when the singleton is built, which happens on the first getInstance
     * call.
     */
    private final MMKV store = MmkvManager.getInstance()
            .getStore(lil11lll.li1llI1ll(new byte[]{},
            new byte[]{}));

    private FrequencyCapManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, giving lazy,
     * one-time construction without explicit locking.
     */
    public static final class SingletonHolder {
        private static final FrequencyCapManager INSTANCE = new FrequencyCapManager();

        private SingletonHolder() {
        }

        public static FrequencyCapManager getInstance() {
            return INSTANCE;
        }
    }

    public static FrequencyCapManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取频次记录
     * @return 频次记录，key是 adPlacement，value是 FrequencyRule
     */
    private Map<String, FrequencyRule> getRecords() {
        // Only a null map triggers a reload. An empty map, from a list with no matching rules, is
        // kept and not reread.
        if (records == null) {
            loadRecords(store.decodeString(RECORD_KEY, ""));
        }
        return records;
    }

    /**
     * 加载频次记录
     * @param json json 字符串
     */
    private void loadRecords(String json) {
        // 如果设备标识为空，直接返回
        if (TextUtils.isEmpty(DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext()))) {
            // Returning here leaves records as it was. Before any load it is still null, so
            // canShow gives false.
            return;
        }
        if (json != null) {
            try {
                // 解析 json 字符串
                List<FrequencyRule> list = JSON.parseArray(json, FrequencyRule.class);
                if (list != null) {
                    // 遍历列表，将满足条件的 FrequencyRule 添加到 records 中
                    records = new HashMap<>();
                    // The new map is assigned before the loop. An exception inside the loop, such
                    // as a rule without userGroup whose getUserGroups returns null, therefore
                    // leaves only the rules added so far.
                    for (FrequencyRule rule : list) {
                        String[] groups = rule.getUserGroups();
                        for (String group : groups) {
                            if (CodeUtils.matchesCurrentCode(group)) {
                                // A rule is stored once any of its groups matches. A later rule
                                // with the same placement overwrites an earlier one.
                                records.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // 解析失败，忽略
            }
        }
    }

    /**
     * 是否可以展示
     *
     * @return 是否可以展示
     */
    public boolean canShow(String adPlacement) {
        // 以下拼接的日志信息均未输出
        lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        String checkMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        // This call may trigger the lazy load from the store.
        Map<String, FrequencyRule> records = getRecords();
        if (records == null) {
            String reasonMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (records.isEmpty()) {
            String reasonMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (records.containsKey(adPlacement)) {
            FrequencyRule rule = records.get(adPlacement);
            if (rule != null) {
                String ruleMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes: 天数与次数
                    String[] parts = dayAndTimes.split(lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    // The split must yield two integers, the day limit and then the show limit. A
                    // missing part, a non-number or a null dayAndTimes throws and is caught below
                    // as false.
                    int dayLimit = Integer.parseInt(parts[0]);
                    int maxShowTimes = Integer.parseInt(parts[1]);
                    String dayLimitMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                            + dayLimit;
                    String maxShowTimesMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                            + maxShowTimes;
                    // Without user info the start falls back to the current time, so the day count
                    // is measured from now rather than from an auth time.
                    AuthInfo authInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // 从授权时间到现在的天数
                    long dayCount = DateUtils2.dayDifference(authInfo != null ? authInfo.authTime : currentTimeMillis,
                            System.currentTimeMillis());
                    String dayCountMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}) + dayCount
                            + lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{});
                    // Example: with a day limit of 3 and a show limit of 5, day 2 with a count of
                    // 5 passes and a count of 6 fails. Day 3 fails whatever the count.
                    if (dayCount < dayLimit) {
                        String withinDaysMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{}) + dayCount;
                        if (maxShowTimes == -1) {
                            // 无限制
                            String unlimitedMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                                    new byte[]{}) + maxShowTimes;
                            String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            return true;
                        }
                        long adCount = AppSettings.getCount();
                        String adCountMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{}) + adCount
                                + lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{});
                        // The compare is inclusive, so a count equal to the limit still passes.
                        if (adCount <= maxShowTimes) {
                            // 当前广告数量没有超过最大值，可以展示
                            String underLimitMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                                    new byte[]{}) + maxShowTimes;
                            String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            return true;
                        }
                        // 当前广告数量超过最大值，不可展示
                        String overLimitMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{}) + dayCount;
                        String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                        lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    String pastDaysMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}) + dayCount;
                    String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                    lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{});
                    return false;
                } catch (Exception e) {
                    String errorMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                    lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{});
                    return false;
                }
            }
            // adPlacement 对应的 record 为空
            String missingRuleMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
            String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
            return false;
        }
        // adPlacement 不存在
        String missingPlacementMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        String resultMessage = adPlacement + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        return false;
    }

    /** Whether a frequency rule holds this placement and does not let it show now; a placement without a rule is not capped. */
    public boolean isCapped(String adPlacement) {
        Map<String, FrequencyRule> records = getRecords();
        // Short-circuiting keeps canShow from running when no rule exists, so unloaded records and
        // placements without rules both give false here.
        return records != null && records.containsKey(adPlacement) && !canShow(adPlacement);
    }

    /**
     * 更新频次记录
     * @param json json 字符串
     */
    public void refresh(String json) {
        // Null or empty JSON is ignored, which keeps both the current rules and the stored copy.
        if (!TextUtils.isEmpty(json)) {
            // Loading first updates the in-memory rules at once. The JSON is persisted even if it
            // fails to parse, so the next cold load rereads the same text.
            loadRecords(json);
            BackgroundExecutor3.getInstance().execute(() -> saveRecords(json));
        }
    }

    /**
     * 保存频次记录
     * @param json json 字符串
     */
    private void saveRecords(String json) {
        // Write failures are swallowed, and rules loaded by refresh stay in effect for this
        // process.
        try {
            store.encode(RECORD_KEY, json);
        } catch (Exception ignored) {
            // 保存失败，忽略
        }
    }

    public static class FrequencyRule {
        /**
         * 存储的数据结构
         * dayAndTimes：天数与次数，次数为 -1 表示不限次数
         * userGroup：用户所属的分组列表
         * adPlacement：广告位 ID
         */

        @JSONField(name = "adPlacement")
        public String adPlacement; // adPlacement
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes; // dayAndTimes
        @JSONField(name = "userGroup")
        public String userGroup; // userGroup

        /**
         * Splits userGroup into group names, and returns null when the JSON had no userGroup.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }
}
