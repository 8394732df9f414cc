/*
 * Callback reporting success with a DramaInfo2, an error message, or cancellation.
 */
package unnamed;

public interface AdRequestCallback {
    void onSuccess(DramaInfo2 info);

    void onError(String msg);

    void onCancel();

    String CALLBACK_TAG = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
}
