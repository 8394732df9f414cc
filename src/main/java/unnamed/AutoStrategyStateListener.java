package unnamed;

/**
 * Hears an auto-strategy position's state ({@link AdPositionLoader}): whether its strategy record was found
 * for the config, and a failed load with the price place it had. A position's node listener may implement it.
 */
public interface AutoStrategyStateListener {

    void updateState(ClientConfig config, boolean prefetched);

    void onLoadFailed(ClientConfig config, PlaceLookup.Place place);
}
