package unnamed;

/** Told what happens in the Baidu news feed view (load error, ad and content impressions and clicks). */
public interface AdEventListener2 {
    void loadDataError(String message);

    void onAdImpression(String output);

    void onAdClick();

    void onContentImpression(String output);

    void onContentClick();
}
