package unnamed;

/**
 * Result of a request for the bound account.
 */
public interface UserBindInfoCallback {
    void onSuccess(UserBindInfo info);

    void onFail(String message);
}
