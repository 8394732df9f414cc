package unnamed;

/**
 * Posted sticky when a reward video ends ({@link RewardVideoManager}): whether its reward was reported.
 */
public class EventSubscriberE {

    public final boolean withAd;

    public EventSubscriberE(boolean withAd) {
        this.withAd = withAd;
    }
}
