package unnamed;

/** Settings the host app hands the ad SDK config ({@link AdConfig6#getSettings()}). */
public interface AdSettings {
}
