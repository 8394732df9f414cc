package unnamed;

/** Extras the host app hands the ad SDK config ({@link AdConfig6#getExtrasHolder()}). */
public interface AdExtras {

    /** Answers whether a switch is on. */
    interface ToggleCallback {
        void onResult(boolean enabled);
    }

    /** Asks the host app whether the switch of the given config is on. */
    void check(Object config, ToggleCallback callback);

    /** Asks the host app for its answer to a remote config response. */
    void requestConfig(Object response, ToggleCallback callback);
}
