package unnamed;

/** A pool event for {@link AdPreloader2}'s listeners: the ad's info, the event type and the position type. */
public class AdData2 {
    public final AdConfig3 config;
    public final int type;
    public final int adPositionType;

    public AdData2(AdConfig3 config, int type, int adPositionType) {
        this.config = config;
        this.type = type;
        this.adPositionType = adPositionType;
    }
}
