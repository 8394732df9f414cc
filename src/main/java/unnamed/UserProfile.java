/*
 * Data holder for a user's profile as parsed by fastjson: fields with @JSONField map to the JSON
 * keys named there, such as balances, tickets, experience, level and task lists. Fields without
 * the annotation, like the flags, texts and nested drama objects, are plain public fields that
 * fastjson can still bind by name and that callers set for display state. It has no logic, and
 * every field is public and mutable.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 个人资料
 */
public class UserProfile {

    public static final String KEY_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});

    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;

    public DramaItem.Episode unlockInfo;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;

    public DramaItem ticketInfo;
    @JSONField(name = "everydayTasks")
    public List<UserData.IndexPair> everydayTasks;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "userExp")
    public long userExp;

    public boolean enabledFlag;

    public String userName;

    @JSONField(name = "totalBalance")
    public double totalBalance;

    @JSONField(name = "adTimes")
    public int adTimes;

    public String titleText;
    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "userStatisticalData")
    public UserData.UserStatistics userStatisticalData;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    public String contentText;

    @JSONField(name = "awardBalance")
    public double awardBalance;

    public int count;
    @JSONField(name = "viewDramaDetails")
    public List<UserData.ViewRecord> viewDramaDetails;

    @JSONField(name = "awardExp")
    public long awardExp;

    @JSONField(name = "userLevel")
    public int userLevel;

    /**
     * These are the only fields with explicit initial values; since they are false, they match the
     * Java default and the initializers change nothing.
     */
    public boolean loadingFlag = false;
    public boolean refreshFlag = false;
    @JSONField(name = "addTimes")
    public int addTimes;

    public boolean unlockedFlag;
    public boolean shownFlag;
    public boolean pendingFlag;
    /** The tickets came with the drama's end (watched to the last episode). */
    public boolean overFlag;
}
