package unnamed;

/** Settings the host app hands the ad SDK config ({@link AdConfig6#getSettings()}). */
public interface AdSettings {

    /** Clears what the host app keeps once the user revokes the privacy consent (PrivacyManager). */
    void clearOnRevoke();
}
