package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/** A news page that can be asked for its content again. */
public interface ContentRequester {
    void requestData();

    CpuAdView getContentView();
}
