package unnamed;

/** Extras the host app hands the ad SDK config ({@link AdConfig6#getExtrasHolder()}). */
public interface AdExtras {

    /** Answers whether a switch is on. */
    interface ToggleCallback {
        void onResult(boolean enabled);
    }
}
