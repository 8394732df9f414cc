/*
 * Builds URL strings and triggers in-app navigation for pages served from a configurable base
 * address. Most builders fetch the base anew on each call through
 * DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) and append a path constant and any
 * parameters. They then percent-encode the whole with URLEncoder and put another decoded constant
 * in front, so the full address travels as a single encoded value. The path and key constants are
 * decoded once by StringDecoder when the class loads, and several methods share them. A few
 * methods return raw strings, branch on DeviceInfo4.isPrefixBlank(), or pass a route to ARouter or
 * RouteNavigator; no mutable state exists, so call order does not matter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * DESC ： Url统一构建
 */

public class UrlBuilder {
    /**
     * Each constant is produced by StringDecoder.decode during static initialization, in
     * declaration order, and is fixed afterwards; the public ones can also be read outside this
     * class.
     */
    public static final String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String infoPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String querySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String upgradePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mediaPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String videoPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String imagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String shopPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cartPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String accountPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String aboutPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String walletPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rankPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String profilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String filterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uploadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String guidePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String searchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uploadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String joinPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String subscribePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * URLEncoder.encode uses form encoding, so "a/b?x=1 y" becomes "a%2Fb%3Fx%3D1+y"; the
     * single-argument form uses the platform default charset.
     */
    public static String buildDeviceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Navigates instead of returning a string; the unencoded base plus a decoded suffix is handed
     * to RouteNavigator together with a null second argument.
     */
    public static void openRouteUrl() {
        RouteNavigator.navigateWithParams(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Uses the two-argument URLEncoder.encode, whose charset name comes from a decoded constant;
     * that overload declares the checked UnsupportedEncodingException caught below.
     */
    public static String buildSettingUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encode = null;
        try {
            encode = URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + versionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding threw, encode is still null, and Java string concatenation then appends the
        // four characters "null" after url.
        return url + encode;
    }

    public static String buildSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + authPath);
    }

    /**
     * Unlike most builders, this result is not encoded; suffix is appended verbatim, and a null
     * suffix becomes the text "null".
     */
    public static String buildPathWithSuffix(String suffix) {
        return DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + joinPath + suffix;
    }

    /**
     * Builds an ARouter request for a decoded route and attaches id and position as int extras
     * under two decoded keys; navigation() is called without a Context.
     */
    public static void navigateWithIds(int id, int position) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), position).navigation();
    }

    public static String buildEventUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + uploadPath);
    }

    /**
     * The three boolean extras are fixed at true, false, true; only the string extra varies with
     * the caller's path.
     */
    public static void navigateWithFlags(String path) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), path).navigation();
    }

    /**
     * videoId is joined to the base before encoding, so any reserved characters in it are encoded
     * along with the rest; it shares accountPath with buildNewsUrl.
     */
    public static String buildVideoUrl(String videoId) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + accountPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoId);
    }

    /**
     * Picks one of two decoded constants depending on whether the resolved base equals a third
     * decoded constant; nothing from the base is copied into the result.
     */
    public static String resolveAboutUrl() {
        return (DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildHelpUrlWith(String rawUrl) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + walletPath + rawUrl);
    }

    /**
     * The address appears twice in the result: first url encoded by itself, then, after a second
     * constant, the prefix up joined to url and encoded together. With up = P and url = U the
     * output is P + enc(U) + Q + enc(P + U).
     */
    public static String buildCartUrl() {
        String up = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + statusPath;
        String urlUp = StringDecoder.decode(new byte[]{}, new byte[]{})+ URLEncoder.encode(up + url);
        return up + URLEncoder.encode(url) + urlUp;
    }

    /**
     * The encoded value is computed twice, once for the log line and once for the return value;
     * both calls give the same text.
     */
    public static String logAndBuildUpgradeUrl() {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encode =DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())+userPrefix;
        // Writes the finished address to logcat at error level, with a decoded tag and a decoded
        // message prefix.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+s+URLEncoder.encode(encode));
        return s+URLEncoder.encode(encode);
    }

    /**
     * A null path throws NullPointerException from String.contains.
     */
    public static boolean containsFilterKey(String path) {
        return path.contains(filterKey);
    }

    /**
     * Uses the same doubled layout as buildCartUrl; id is appended in decimal after sessionKey and
     * a decoded separator, so id 42 adds "42" before encoding.
     */
    public static String buildRankUrl(int id) {
        String up = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())+ sessionKey+ StringDecoder.decode(new byte[]{}, new byte[]{})+ id;
        String urlUp = StringDecoder.decode(new byte[]{}, new byte[]{})+ URLEncoder.encode(up + url);
        return up + URLEncoder.encode(url) + urlUp;
    }

    public static String buildUploadUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + pagePath);
    }

    public static String buildLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + logPath);
    }

    public static String buildStateUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + statsPath);
    }

    public static String buildTagUrl(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + rankPath + url);
    }

    /**
     * Neither branch uses the base address; isPrefixBlank only decides which of two fixed decoded
     * strings is encoded after up.
     */
    public static String buildModeAwareUrl() {
        String up = StringDecoder.decode(new byte[]{}, new byte[]{});
        return DeviceInfo4.isPrefixBlank() ? up + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{})) : up + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + querySuffix);
    }

    /**
     * Returns one of two decoded constants chosen by the same isPrefixBlank check as
     * buildModeAwareUrl.
     */
    public static String resolveModeName() {
        return DeviceInfo4.isPrefixBlank() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Has the same structure as buildRankUrl but uses its own decoded separator before id.
     */
    public static String buildScoreUrl(int id) {
        String up = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())+sessionKey+StringDecoder.decode(new byte[]{}, new byte[]{})+ id;
        String urlUp = StringDecoder.decode(new byte[]{}, new byte[]{})+ URLEncoder.encode(up + url);
        return up + URLEncoder.encode(url) + urlUp;
    }

    public static String buildImageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + imagePath);
    }

    public static String buildFilterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + filterKey);
    }


    public static String buildSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + searchPath);
    }

    public static String buildHelpPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + orderPath);
    }

    /**
     * Uses Android's Uri.encode instead of URLEncoder, so spaces become %20 rather than +. The
     * decoded format string receives base, subscribePath, source, medium and timestamp in that
     * order; if it has more specifiers than these five arguments, String.format throws
     * MissingFormatArgumentException.
     */
    public static String buildOrderUrl(String source, String medium, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()), subscribePath, source, medium, timestamp));
    }

    /**
     * url and value are placed in that order, each after its own decoded separator, before the
     * whole string is encoded once.
     */
    public static String buildShopUrl(String value, String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + searchKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * An empty or null query gives just base + profilePath; otherwise a decoded separator and the
     * query are added. The result is encoded before formatting.
     */
    public static String buildPageUrl(String query) {
        String url = TextUtils.isEmpty(query) ? URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + profilePath) : URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + profilePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + query);
        // The already encoded url is inserted into a decoded format string, so it stays encoded
        // inside str.
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(str);
        // As in buildCartUrl, the value appears twice: once as str and once form-encoded after a
        // decoded constant, so the inner url ends up encoded twice in that second copy.
        return str + s;
    }

    /**
     * The double is appended with Double.toString, so 100 becomes "100.0" and 9.9 becomes "9.9"
     * before encoding.
     */
    public static String buildPriceUrl(double price) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + upgradePath + price);
    }

    /**
     * Shares imagePath with buildImageUrl and adds a decoded separator and path to it.
     */
    public static String buildImageDetailUrl(String path) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + imagePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
    }

    /**
     * Encodes the raw value from buildConfigValue, so both methods always refer to the same base +
     * configKey address.
     */
    public static String buildJoinUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildConfigValue());
    }

    public static String buildShopBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + shopPath);
    }

    public static String buildConfigValue() {
        return DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + configKey;
    }

    public static String buildPageNumberUrl(int number) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + feedbackPath + number);
    }

    public static String buildStatsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + uploadKey);
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + loginPath);
    }

    public static void openSettingsRoute() {
        RouteNavigator.navigateWithParams(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Does not use the base address; AppConstants.SDK_KEY sits between two decoded constants, and
     * the three are encoded together.
     */
    public static String buildPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{})+AppConstants.SDK_KEY+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * StringBuffer.append renders the int as decimal digits and the boolean as "true" or "false".
     * Each parameter follows its own decoded separator, and only the inner address is encoded, not
     * the outer prefix.
     */
    public static String buildDetailedQuery(String field, int year, int budget, boolean includeChildren) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())).append(detailPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(field).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(year).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(budget).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(includeChildren).toString())).toString();
    }

    /**
     * This follows the same layout as buildDetailedQuery, but with doubles, which are appended
     * through Double.toString. So 1.5 gives "1.5" and 1e7 gives "1.0E7".
     */
    public static String buildRangeQuery(String field, double min, double max, boolean includeChildren) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl())).append(detailPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(field).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(min).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(max).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(includeChildren).toString())).toString();
    }

    /**
     * TextUtils.isEmpty(null) is true, so this takes the profilePath-only branch of buildPageUrl.
     */
    public static String buildDefaultPageUrl() {
        return buildPageUrl(null);
    }

    /**
     * name is appended without encoding, between the leading constant and two decoded constants;
     * only base + cacheKey + index is encoded.
     */
    public static String buildConfigUrl(String name, int index) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + cacheKey + index)).toString();
    }

    public static String buildNewsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + accountPath);
    }

    public static String buildLogUrl() {
        // This is built the same way as buildQueryUrl, from querySuffix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + querySuffix);
    }

    /**
     * AppConstants.SDK_KEY is appended straight after deviceKey with no separator, then everything
     * is encoded.
     */
    public static String buildLoginAgreementUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + deviceKey + AppConstants.SDK_KEY);
    }

    public static String buildUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + cartPath);
    }

    public static String buildStatusUrl(int id) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + stateKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
    }

    public static void openHomeRoute() {
        RouteNavigator.navigateWithParams(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }



    public static String buildCacheUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + aboutPath);
    }

    /**
     * The flag is sent as 1 for true and 0 for false, each after a decoded separator following id.
     */
    public static String buildTrackUrl(int id, boolean trackViewers) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + settingPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + (trackViewers ? 1 : 0));
    }

    public static String buildSubscribeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + helpPath);
    }

    /**
     * Uses the same doubled layout as buildCartUrl, but with guidePath as the path appended to the
     * base.
     */
    public static String buildGuideUrl() {
        String up = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + guidePath;
        String urlUp = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(up + url);
        return up + URLEncoder.encode(url) + urlUp;
    }

    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + newsPath);
    }

    public static String buildAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + mediaPath);
    }

    public static String buildMediaListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo4.railDsResolveBase(DebugConfig.railDsGetBaseUrl()) + videoPath);
    }

}
