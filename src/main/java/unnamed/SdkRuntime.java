package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK as it runs in this app: the ad platforms (group packages) whose SDK the app holds,
 * which the global config request reports to the server.
 */
public final class SdkRuntime {

    private static final SdkRuntime INSTANCE = new SdkRuntime();

    private SdkRuntime() {
    }

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    /** The codes of the platforms whose source is registered with {@link AdSourceManager}, comma-separated. */
    public String getSupportGroupPackages() {
        List<String> codes = new ArrayList<>();
        for (String code : AdRegistry.adVersionMap.keySet()) {
            if (AdRegistry.getAdInfo(code) != null) {
                codes.add(code);
            }
        }
        return android.text.TextUtils.join(",", codes);
    }
}
