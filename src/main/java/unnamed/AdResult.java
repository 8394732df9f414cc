package unnamed;

/**
 * The answer to an award request: what was added (balance, experience, movie tickets) and the
 * user's totals after it.
 */
public class AdResult {
    public double amount;
    public double price;
    public Double ratio;
    public Integer times;
    public Integer duration;
    public double rewardValue;
    public String encodedReward;
    public String awardNumber;
    public String message;
    public String titleText;
    public String contentText;
    public double awardBalance;
    public double balance;
    public double totalBalance;
    public long awardExp;
    public long userExp;
    public int userLevel;
    public int count;
    public DramaItem ticketInfo;
    public DramaItem dramaItem;
    // the award as the main screen's red pocket shows it (DramaMainFragment reads it as AwardBean)
    public String id;
    public String type;
    public long startTime;
    public long endTime;
    public double rate;
    public String extra;
    public int status;
}
