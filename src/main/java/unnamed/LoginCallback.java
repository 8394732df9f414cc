package unnamed;

/** The answer of an Alipay sign-in ({@link AlipayManager#login}): the user's Alipay id, or why it failed. */
public interface LoginCallback {

    void onSuccess(LabeledItem item);

    void onFailure(String message);
}
