package unnamed;

/**
 * How often an ad placement has shown today: the counts {@link ShowCounter} keeps, which the ad
 * component records on each show.
 */
public final class EncryptHelper {

    private EncryptHelper() {
    }

    public static long getCountOf(String placementId) {
        return ShowCounter.getInstance().getTodayShowCount(placementId);
    }
}
