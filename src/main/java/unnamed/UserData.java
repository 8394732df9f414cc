/*
 * Holds a user's account state as parsed by fastjson: tickets, level and experience, viewing
 * history, withdrawal and balance data, membership goods and orders, ad timing settings and server
 * config, as public fields bound to JSON keys by @JSONField. Nested static classes mirror the
 * nested JSON objects, so one parse fills the whole tree from a single root object. Several Java
 * names differ from their keys (totalMovieTicket, currTime, withdrawStatus, ord), so searches must
 * use the key named in the annotation. Field initializers set the values an object keeps when its
 * JSON omits a key. The few methods only read fields: pick a pay type, copy or convert a drama
 * entry, and build a text form of a ratio band.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserData {

    /**
     * Each of these five constants is computed once, when the class is initialized, by a
     * StringDecoder.decode call, and is then shared by every instance; being static, they are not
     * per-user data.
     */
    public static final String stringConstantOne = StringDecoder.decode(new byte[]{},
        new byte[]{});
    public static final String stringConstantTwo = StringDecoder.decode(new byte[]{},
        new byte[]{});
    public static final String stringConstantThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The Java name has a trailing s but the JSON key does not; serializing writes it back under
     * the singular key.
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTickets;

    @JSONField(name = "userLevel")
    public int userLevel;

    /**
     * A long, the same width as userCtime and the other time values in this file; the key is
     * currTime.
     */
    @JSONField(name = "currTime")
    public long currentTime;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdRecord> highEcpmJudgeList;

    /**
     * Each entry is an IndexPair, whose two ints are bound by their plain field names because they
     * carry no annotation.
     */
    @JSONField(name = "everydayTasks")
    public List<IndexPair> everydayTasks;

    @JSONField(name = "realUserMode")
    public String realUserMode;

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "highEcpmComparePre")
    public BeyondPercentRecord highEcpmComparePre;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public AdConfig fastAdConfig;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    /**
     * Starts at 1 rather than 0, so an object parsed without this key reports source type 1.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    /**
     * Starts as an empty list, so an object parsed without this key can be iterated without a null
     * check.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewRecord> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * Starts at -1, which a parse without the key leaves in place; ViewRecord uses the same -1
     * start for its own viewOrder.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    /** The user's group code (the user classes of UserUtil). */
    public int getUserType() {
        return userGroupPlus;
    }

    /**
     * One withdrawal option, with its amount kept as a String and its list of conditions that gate
     * it.
     */
    public static class WithdrawInfo {

        /**
         * Bound to the key withdrawStatus even though the Java name is just status.
         */
        @JSONField(name = "withdrawStatus")
        public int status;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        /**
         * Named order in Java but read from and written to the key ord.
         */
        @JSONField(name = "ord")
        public int order;
        @JSONField(name = "type")
        public int type;

        /**
         * One condition of a withdrawal option: conditionType names the kind, targetNum the goal
         * and lastShow a further int from the server.
         */
        public static class WithdrawCondition {

            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;

        }
    }


    /**
     * Membership data: the goods on sale, the user's current order and the dramas for the
     * carousel.
     */
    public static class MemberInfo {

        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public MemberOrder userMemberInfo;
        /**
         * Reuses ConfigInfo.RecommendDrama, so a change to that class also changes how carousel
         * entries parse.
         */
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;


        /**
         * One membership product as sent by the server; the three methods below only read payTypes
         * and defaultPayType.
         */
        public static class MemberGoods {

            /**
             * Each FLAG value has exactly one bit set (1, 4 and 8), so they do not overlap; only
             * FLAG_ONE is final, the other two are static fields that can be reassigned.
             */
            public static final int FLAG_ONE = 1;         // 2^0
            public static int FLAG_FOUR = 4;        // 2^2
            public static int FLAG_EIGHT = 8;       // 2^3
            /**
             * hasPayTypeOne and hasPayTypeTwo compare against these two static, non-final fields,
             * so reassigning either one changes what those methods match.
             */
            public static int PAY_TYPE_ONE = 1;
            public static int PAY_TYPE_TWO = 2;
            public static final int LIMIT_TWENTY = 20;
            public static final int LIMIT_TEN = 10;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "tips")
            public String tips;
            /**
             * resolvePayType uses this only when it is positive and also appears in payTypes.
             */
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            /**
             * A list of boxed Integers, so its entries can be null; the methods below allow for
             * that.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "path")
            public String path;
            @JSONField(name = "periodAmount")
            public double periodAmount;

            /**
             * Returns true if any entry in payTypes equals PAY_TYPE_ONE; a null or empty list
             * gives false. For example, [null, 2, 1] gives true at the third entry.
             */
            public boolean hasPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }

                for (Integer payType : payTypes) {
                    // The null test comes first because comparing an Integer to an int unboxes it,
                    // which would throw on a null entry.
                    if (payType != null && payType == PAY_TYPE_ONE) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Picks the pay type in three steps: defaultPayType if it is positive and listed, else
             * the first entry of payTypes, else 0. For example, default 2 with payTypes [2, 1]
             * gives 2; default 2 with [1, 3] gives 1; default 0 with an empty list gives 0.
             */
            public int resolvePayType() {
                // contains boxes defaultPayType to an Integer and matches by equals, so a listed 2
                // matches a default of 2.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes != null && !payTypes.isEmpty()) {
                    // Reached when the default is zero, negative or not listed; the order of
                    // payTypes as parsed decides which entry wins.
                    return payTypes.get(0).intValue();
                }
                return 0;
            }

            /**
             * Same scan as hasPayTypeOne but against PAY_TYPE_TWO; a null or empty list gives
             * false and null entries are skipped.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }

                for (Integer payType : payTypes) {
                    if (payType != null && payType == PAY_TYPE_TWO) {
                        return true;
                    }
                }
                return false;
            }

        }

        /**
         * The user's current membership order: its start and expiry as longs, its length in
         * memberDay and how many times it was paid.
         */
        public static class MemberOrder {

            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;

        }
    }

    /**
     * Balance state and its rules; note that balance and totalBalance are doubles while
     * showBalance is a String, so a shown value and a numeric value may need separate handling.
     */
    public static class BalanceInfo {

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatio> withdrawBalanceRatioConfigs;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRate> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;


        /**
         * The stair table that sets balance bands, plus noAdDivide, which is kept as a String.
         */
        public static class BalanceStairConfig {

            @JSONField(name = "stairConfigs")
            public List<BalanceStair> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            /**
             * One band of the stair table; every bound is a String, so numeric comparisons need
             * the values parsed first.
             */
            public static class BalanceStair {

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "id")
                public String id;

            }
        }

        /**
         * One level band, from startLv to endLv as longs, with its withdraw and cashback ratios.
         */
        public static class BalanceRatio {

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * Builds the text from decoded pieces placed between the values startLv, endLv,
             * withdrawRatio, noWithdrawAllUpgrade, cashbackRatio and configId in that order, then
             * a closing brace; the pieces are decoded again on every call rather than cached.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + startLv + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + endLv + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + configId + "}";
            }
        }

        /**
         * Pairs an ad count (long) with a rate kept as a String; BalanceInfo holds a list of
         * these.
         */
        public static class RedpackRate {

            @JSONField(name = "redpackRate")
            public String redpackRate;
            @JSONField(name = "adTimes")
            public long adTimes;

        }

        /**
         * Withdrawal counters and limits for the user; money values such as todayWithdrawMoney are
         * Strings while ratios are doubles.
         */
        public static class UserWithdrawInfo {

            @JSONField(name = "balanceVersion")
            public int balanceVersion;

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double (about 4.9e-324), not the most
             * negative one, so an object parsed without this key holds a tiny positive value that
             * compares greater than 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

        }
    }


    /**
     * Viewing progress for one drama, matched by id, with the episodes unlocked and finished kept
     * as lists of Strings.
     */
    public static class ViewRecord {

        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "id")
        public String id;
        /**
         * Starts at -1, so a record parsed without this key holds a value below any episode number
         * counted from zero or one.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        /**
         * Both episode lists start empty so that a record parsed without them can be added to or
         * searched at once.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * Viewing and ticket counters, most in today and total pairs, along with the time fields
     * dataTime and effectTime.
     */
    public static class UserStatistics {

        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "total")
        public int total;

    }

    /**
     * Server config: top and recommended dramas, drama type tabs, unlock rules, level bands and
     * award values.
     */
    public static class ConfigInfo {

        @JSONField(name = "topDramaConfigs")
        public List<DramaItem> topDramaConfigs;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        /**
         * Both lists start empty, so a config parsed without these keys still gives lists that can
         * be iterated.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();


        /**
         * A recommended drama entry; it is also the element type of MemberInfo.carouselDramas.
         */
        public static class RecommendDrama {

            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;

        }

        /**
         * A drama type tab with its order in ord, fixed entries in specialIdxConfigs and drama ids
         * to leave out in excludeIds; both lists start empty.
         */
        public static class DramaType {

            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();


            /**
             * A fixed entry within a type tab: the drama id, its position idx, and heatNum with
             * heatType.
             */
            public static class SpecialIdxConfig {

                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;

            }

        }

        /**
         * The global unlock count plus per-drama entries; specialUnlockConfigs starts empty when
         * the key is absent.
         */
        public static class UnlockConfig {


            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlock> specialUnlockConfigs = new ArrayList<>();


            public static class SpecialUnlock {

                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;

            }
        }

        /**
         * One level band from startExp to endExp, both longs like userExp, for level lv.
         */
        public static class LevelConfig {


            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;

        }

        /**
         * A top drama entry as sent in topDramaConfigs; copyOf and toDramaInfo are its only
         * behavior.
         */
        public static class DramaItem {


            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "heatNum")
            public long heatNum;


            /**
             * Makes a new DramaItem and copies each of the eleven fields one by one; a field added
             * to the class later must be added here too, or copies will leave it at its default.
             * The String fields are shared, which is harmless because Strings cannot change; a
             * null argument throws a NullPointerException on the first read.
             */
            public static DramaItem copyOf(DramaItem topDramaConfig) {
                DramaItem item = new DramaItem();

                item.dramaSourceType = topDramaConfig.dramaSourceType;

                item.dramaId = topDramaConfig.dramaId;
                item.dramaName = topDramaConfig.dramaName;
                item.desc = topDramaConfig.desc;
                item.type = topDramaConfig.type;
                item.typeName = topDramaConfig.typeName;
                item.heatNum = topDramaConfig.heatNum;
                item.coverUrl = topDramaConfig.coverUrl;
                item.playUrl = topDramaConfig.playUrl;
                item.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                item.current = topDramaConfig.current;

                return item;
            }

            /**
             * Builds a new DramaInfo on each call from six fields; heatNum, playUrl, desc,
             * dramaSourceType and the int type are not carried over.
             */
            public DramaInfo toDramaInfo() {
                DramaInfo dramaInfo = new DramaInfo();
                dramaInfo.id = dramaId;
                dramaInfo.title = dramaName;
                // The DramaInfo type gets typeName, the text name, not the int field type.
                dramaInfo.type = typeName;
                dramaInfo.coverImage = coverUrl;
                dramaInfo.total = maxEpisodeNo;
                dramaInfo.current = current;

                return dramaInfo;
            }
        }

    }


    /**
     * Ad timing and display settings: the seconds values are doubles, and the ecpm discount is
     * kept as a String.
     */
    public static class AdConfig {

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        /**
         * Declared as Integer rather than int, so an absent key leaves null, which is distinct
         * from 0; unboxing it to an int while it is null throws. forceViewAdIntervalTimes and
         * toastDurationSec behave the same way.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        /** Seconds before the unlock-success ad shows (0: the default wait). */
        public double delayTime;
        /** Seconds the second-ad toast stays (none: the toast's default, no close dialog). */
        @JSONField(name = "toastDurationSec")
        public Integer toastDurationSec;
        /** Style of the close dialog shown after that toast (DramaCloseDialogView). */
        @JSONField(name = "closeDialogInfo")
        public int closeDialogInfo;

    }

    /**
     * A plain pair of ints, used as the element type of everydayTasks.
     */
    public static class IndexPair {

        public int first;
        public int second;
    }


}
