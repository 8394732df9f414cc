package unnamed;

/**
 * Service that requests a code for a phone number and reports it to a listener.
 */
public interface AdService extends AdLoadCallback {

    boolean isReady();

    long getLastLoadTime();

    void registerListener(String imei, AdLoadListener listener);

    void requestAd(String imei, String code, AdLoadListener listener);

    String getAdId();
}
