package unnamed;

/** An {@link AdRequestCallback} that ignores every answer; callers override what they need. */
public class AdRequestCallbackAdapter implements AdRequestCallback {

    @Override
    public void onSuccess(DramaInfo2 info) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onCancel() {
    }
}
