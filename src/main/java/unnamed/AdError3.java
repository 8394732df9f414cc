package unnamed;

import java.util.List;

/**
 * The remote start-up configuration the server answers ({@link JsonModelParser#parseExtendedConfig}),
 * on top of the paging settings of {@link PagingConfig}; {@link SessionManager} keeps and caches it,
 * {@link AppStatusManager} reads the account state from it and {@link AdTrackReporter} logs its error.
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

    /** The answer's status and error, as the reporters log them. */
    public int code;
    public String message;
    public String detail;
    public int statusCode;

    /** Account state: the app can't be used, or the user must sign out. */
    public boolean unusable;
    public boolean logoutRequired;
    public boolean fallback;
    public Long expireTime;
    public String accountName;
    public String accountToken;

    /** Reporting: which events may be reported. */
    public List<String> reportWhitelist;
    public boolean whitelistEnabled;
}
