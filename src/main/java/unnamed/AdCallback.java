package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Result of a position-config request ({@link AdPositionConfigManager}). */
public interface AdCallback {
    void onSuccess(PositionConfigBean config);

    void onError(int code, String message);
}
