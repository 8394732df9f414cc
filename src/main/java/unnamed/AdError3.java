package unnamed;

import java.util.List;

/**
 * The remote start-up configuration the server answers ({@link JsonModelParser#parseExtendedConfig}),
 * on top of the paging settings of {@link PagingConfig}; {@link SessionManager} keeps and caches it.
 */
public class AdError3 extends PagingConfig {
    public boolean flag;
    public String errorMessage;
    public String errorCode;
    public String requestId;
    public String adType;
    public boolean closable;
    public boolean skippable;
    public long durationMillis;
    public boolean rewarded;
    public String placementId;
    public String sessionId;
    public List<String> labels;
    public String region;
    public String extra;
}
