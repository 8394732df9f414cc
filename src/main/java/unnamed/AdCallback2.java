package unnamed;

/**
 * Follows the privacy consent at start-up ({@link PrivacyManager#checkAndShow}): the dialog's state
 * (0 shown, 1 agreed, 2 refused) and the end of the check.
 */
public interface AdCallback2 {

    void onStatus(int status);

    void onFinish();
}
