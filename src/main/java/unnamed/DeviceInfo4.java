/*
 * Assembles a JSON description of the device and app, plus tag-prefixed, timestamped strings built
 * from caller text. buildDeviceJson fills a fresh JSONObject on each call with version codes,
 * build fields, time zone, screen, network, advertising ids and an MD5 sign over the SDK key, the
 * device id and the current time. When cacheDisabled is true, buildDeviceJson hands off to
 * buildDeviceJsonCached instead, which keeps one shared cachedJson, rewrites the changing entries
 * under the class lock and returns a copy. getDeviceIdentifier and getOaidValue return empty
 * strings while AppSettings reports its stored flag on, and in debug builds they prefer a
 * non-empty value from MediaStoreStringCache. The tag methods choose between AppConstants codes
 * and the PrefsManager value, and the string builders join a tag, caller text, decoded separators
 * and System.currentTimeMillis.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo4 {

    /**
     * Encoded device id reused by buildDeviceJsonCached. It is written only while empty, so after
     * the first successful encode it keeps that value until resetCachedId clears it.
     */
    private static String cachedDeviceId;
    /**
     * Shared JSON that buildDeviceJsonCached creates once and edits on later calls under the class
     * lock. Callers receive a copy parsed from its text, never this instance, except when that
     * parse fails.
     */
    private static JSONObject cachedJson;
    /**
     * When true, every buildDeviceJson call is routed to buildDeviceJsonCached. It starts false
     * and changes only through setCacheDisabled.
     */
    private static boolean cacheDisabled;
    private static StringBuilder buffer;

    public static void setCacheDisabled(boolean z) {
        cacheDisabled = z;
    }

    /**
     * An empty string makes the next buildDeviceJsonCached call with z2 true encode the current
     * device id again, because that method re-encodes only while cachedDeviceId is empty.
     */
    public static void resetCachedId() {
        cachedDeviceId = "";
    }

    /**
     * Same as wrapDeviceJson with z true. The nested JSON therefore carries the encoded device id,
     * and that id enters the sign, but no plain id is added.
     */
    public static JSONObject buildWrappedDeviceJson(Context context) {
        return wrapDeviceJson(context, true);
    }

    /**
     * Nests the device JSON under one decoded key. The plain-id flag is always false, and z is
     * passed as z2, so z decides whether the encoded id is added and whether the device id goes
     * into the sign. If put throws a JSONException, it is printed and an empty object is returned.
     */
    public static JSONObject wrapDeviceJson(Context context, boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * z becomes the plain-id flag and z2 is fixed to true. With z true the result carries both the
     * plain device id and its encoded form.
     */
    public static JSONObject buildFullDeviceJson(Context context, boolean z) {
        return buildDeviceJson(context, z, true);
    }

    /**
     * Returns the empty string while the stored flag is on, so callers then store an empty OAID.
     * In debug builds a non-empty value kept in MediaStoreStringCache overrides the provider's
     * OAID.
     */
    public static String getOaidValue(Context context) {
        if (!AppSettings.getInstance().isStoredFlagOff()) {
            return "";
        }
        if (DebugConfig.isDebug()) {
            String oaid = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), null);
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        }
        return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
    }

    /**
     * Passes false for the plain-id flag, and buildFullDeviceJson supplies z2 true, so only the
     * encoded id is present.
     */
    public static JSONObject buildDeviceJsonBasic(Context context) {
        return buildFullDeviceJson(context, false);
    }

    /**
     * Starts from the basic JSON. If one decoded key is present, it stores the AES-encrypted text
     * of that key's value under a decoded key, then removes a decoded key. If encrypt throws,
     * nothing has been changed yet, and the object is returned as built.
     */
    public static JSONObject buildEncryptedDeviceJson(Context context) {
        JSONObject object = buildDeviceJsonBasic(context);
        try {
            if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AESUtils.encrypt(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // on failure the object is returned as it stands
        }
        return object;
    }

    /**
     * Applies the same gate and debug override as getOaidValue, otherwise falling back to
     * DeviceUtils.getComponentId. The device builders call this up to four times per build (three
     * in the cached builder), and every call repeats these lookups.
     */
    public static String getDeviceIdentifier(Context context) {
        if (!AppSettings.getInstance().isStoredFlagOff()) {
            return "";
        }
        if (DebugConfig.isDebug()) {
            String cached = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), null);
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
        }
        return DeviceUtils.getComponentId(context);
    }

    /**
     * Compares the identity tag for the current build type with a decoded constant. Outside debug
     * the tag is always CHANNEL_CODE, so the answer is fixed for a release build.
     */
    public static boolean isFirstChannelTag() {
        return getIdentityTag(DebugConfig.isDebug()).equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    public static boolean isSecondChannelTag() {
        return getIdentityTag(DebugConfig.isDebug()).equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * Reads the same MediaStoreStringCache store that the debug overrides use, passing null as the
     * fallback when nothing is stored.
     */
    public static String getStoredValue() {
        return MediaStoreStringCache.getInstance().getString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), null);
    }

    /**
     * With z false it returns CHANNEL_CODE. Otherwise it reads the PrefsManager value and replaces
     * it with a second decoded string when it equals a first one. An empty result still falls back
     * to CHANNEL_CODE.
     */
    public static String getTagOrDefault(boolean z) {
        String stored;
        if (!z) {
            return AppConstants.CHANNEL_CODE;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(stored = PrefsManager.getInstance().getStoredValue())) {
            stored = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return !stored.isEmpty() ? stored : AppConstants.CHANNEL_CODE;
    }

    /**
     * With z true a non-empty PrefsManager value wins and an empty one yields a decoded default;
     * with z false the result is CHANNEL_CODE. The channel checks and several string builders
     * below pass either their own z or DebugConfig.isDebug() here.
     */
    public static String getIdentityTag(boolean z) {
        if (!z) {
            return AppConstants.CHANNEL_CODE;
        }
        String stored = PrefsManager.getInstance().getStoredValue();
        return !stored.isEmpty() ? stored : StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /** The base URL callers build on: {@link #getIdentityTag}. */
    public static String railDsResolveBase(boolean z) {
        return getIdentityTag(z);
    }

    /**
     * Returns exactly isFirstChannelTag's answer, so the identity-tag comparison done there
     * decides it.
     */
    public static boolean isPrefixBlank() {
        return isFirstChannelTag();
    }

    /**
     * Returns exactly isSecondChannelTag's answer.
     */
    public static boolean isPrefixEmptyStrict() {
        return isSecondChannelTag();
    }

    /**
     * Same comparison as the other channel checks, against a third decoded constant.
     */
    public static boolean isThirdChannelTag() {
        return getIdentityTag(DebugConfig.isDebug()).equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * Release builds report the compiled AppConstants.VERSION_CODE. Debug builds report the
     * integer from AppSettings.getRemoteInt, which can differ from the built value.
     */
    public static int getVersionCode() {
        if (!DebugConfig.isDebug()) {
            return AppConstants.VERSION_CODE;
        }
        return AppSettings.getInstance().getRemoteInt();
    }

    public static String getBuildVersion() {
        return ComponentManager.Companion.getInstance().getAppInfo().getBuildVersion();
    }

    /**
     * With z true it tests the PrefsManager value against three decoded substrings in turn and
     * returns the decoded result paired with the first one found. If the value is empty, z is
     * false, or nothing matches, the result is PARTNER_CODE. When a stored value contains several
     * of the substrings, the earliest test wins.
     */
    public static String getBrandTag(boolean z) {
        if (!z) {
            return AppConstants.PARTNER_CODE;
        }
        String stored = PrefsManager.getInstance().getStoredValue();
        if (stored.isEmpty()) {
            return AppConstants.PARTNER_CODE;
        }
        return stored.contains(StringDecoder.decode(new byte[]{},
            new byte[]{})) ? StringDecoder.decode(new byte[]{},
            new byte[]{}) : (stored.contains(StringDecoder.decode(new byte[]{},
            new byte[]{})) ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : (stored.contains(StringDecoder.decode(new byte[]{},
            new byte[]{})) ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : AppConstants.PARTNER_CODE));
    }

    /**
     * Joins the tag (str2), then str, two decoded pieces, i, a separator, and 1 when z is false or
     * 0 when true. It then adds a separator, a literal 0, a separator and the current
     * milliseconds. For example, with str2 "T", str "x", i 5 and z true, the output starts "Tx"
     * and carries 5, 0, 0 and the time between the decoded pieces. The trailing time makes each
     * call's result differ.
     */
    public static String signatureString(int i, String str, String str2, boolean z) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str2);
        stringBuilder.append(str);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(i);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(!z ? 1 : 0);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append("0");
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(System.currentTimeMillis());
        return stringBuilder.toString();
    }

    /**
     * Appends str, then str3, then str2, so in buildTokenWithTag the tag comes first and the
     * caller's second argument comes before its first. The flag digit, literal 0 and timestamp
     * follow the same pattern as signatureString, without the integer.
     */
    public static String buildSignedToken(String str, String str2, String str3, boolean z) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(str3);
        stringBuilder.append(str2);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(!z ? 1 : 0);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append("0");
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(System.currentTimeMillis());
        return stringBuilder.toString();
    }

    /**
     * Passes str2 in buildSignedToken's third slot, so the output reads tag, str2, str, then the
     * flag digit and the timestamp.
     */
    public static String buildTokenWithTag(String str, String str2, boolean z) {
        return buildSignedToken(getIdentityTag(z), str, str2, z);
    }

    /**
     * Takes the tag from the debug setting instead of a caller flag. Unlike signatureString, it
     * writes no flag digit and no literal 0; only decoded pieces surround i before the timestamp.
     */
    public static String buildSignedHeader(int i, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getIdentityTag(DebugConfig.isDebug()));
        stringBuilder.append(str);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(i);
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        stringBuilder.append(System.currentTimeMillis());
        return stringBuilder.toString();
    }

    public static String buildSignatureWithTag(int i, String str, boolean z) {
        return signatureString(i, str, getIdentityTag(z), z);
    }

    /**
     * getDefaultTag ignores z, so here the flag affects only signatureString's 1/0 digit.
     */
    public static String signWithDefaultTag(int i, String str, boolean z) {
        return signatureString(i, str, getDefaultTag(z), z);
    }

    /**
     * Uses the brand tag chosen by getBrandTag for the leading part; the remainder follows
     * signatureString.
     */
    public static String signWithDeviceType(int i, String str, boolean z) {
        return signatureString(i, str, getBrandTag(z), z);
    }

    /**
     * Plain string concatenation, so a null str appears as the text "null" after the tag.
     */
    public static String prefixWithTag(String str, boolean z) {
        return getIdentityTag(z) + str;
    }

    /**
     * Returns the same decoded constant whatever z is.
     */
    public static String getDefaultTag(boolean z) {
        return StringDecoder.decode(new byte[]{},
            new byte[]{});
    }

    /**
     * Adds a decoded separator and the current milliseconds only when that separator is absent.
     * Calling it again on its own output returns the string unchanged, and null is returned as
     * null.
     */
    public static String appendTimestamp(String str) {
        if (str != null && !str.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            stringBuilder.append(System.currentTimeMillis());
            return stringBuilder.toString();
        } else {
            return str;
        }
    }

    /**
     * Places the payload under a decoded key next to a fixed 0 and a flag that is 0 when z is true
     * and 1 when false. If any put throws, the exception is printed and the bare payload is
     * returned, so callers may receive either shape.
     */
    public static JSONObject wrapResponse(JSONObject jSONObject, boolean z) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), z ? 0 : 1);
            jSONObject2.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
        return jSONObject2;
    }

    /**
     * Builds the same envelope as wrapResponse with the project's JsonObject type: putInt for the
     * two numbers and putInternal for the payload. On failure it also returns the payload
     * unwrapped.
     */
    public static JsonObject wrapResponseLegacy(JsonObject jSONObject, boolean z) {
        JsonObject commonValue = new JsonObject();
        try {
            commonValue.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
            commonValue.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), z ? 0 : 1);
            commonValue.putInternal(StringDecoder.decode(new byte[]{},
                new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
        return commonValue;
    }

    /**
     * z adds the plain device id, but only together with z2; z2 adds the encoded device id and
     * includes the device id in the sign. A null context yields an empty object. A JSONException
     * stops filling at the failing put and returns what was added so far.
     */
    public static JSONObject buildDeviceJson(Context context, boolean z, boolean z2) {
        if (cacheDisabled) {
            // chamada direta para método estático
            return buildDeviceJsonCached(context, z, z2);
        }
        long currentTime = SystemClock.elapsedRealtime();
        JSONObject object = new JSONObject();

        if (context != null) {
            try {
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getVersionCode());

                if (z && z2) {
                    String deviceId = getDeviceIdentifier(context);
                    object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), deviceId);
                }

                // The id is encoded through the device-id provider. If encoding or the put throws,
                // the plain id is put under the same key instead, so with z2 true the entry is
                // still written.
                if (z2) {
                    try {
                        String deviceId = getDeviceIdentifier(context);
                        String token = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(deviceId);
                        object.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), token);
                    } catch (Exception e) {
                        object.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getDeviceIdentifier(context));
                    }
                }

                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), android.os.Build.MODEL);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ChannelUtil.getChannel(context));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    ComponentManager.Companion.getInstance().getAppInfo().getInfoValue());
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.RELEASE);
                // The same four -1 entries and the same decoded constant entry appear in
                // buildDeviceJsonCached, so both builders write matching keys for these fields.
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppConstants.SDK_KEY);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    DeviceUtils.getTimeZoneName());
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    DeviceUtils.getTimeZoneId());
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    DeviceInfo3.getScreenResolution(context));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    getBuildVersion());
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    DeviceInfo3.getNetworkType(context));
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    DeviceInfo3.getStoredId(context));

                // The OAID entry is written only when the provider reports a non-null OAID. Its
                // value comes from getOaidValue, so it can be empty or a debug override; the CDID
                // is copied as reported. A null MdidInfoBean skips both entries.
                MdidInfoBean provider = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (provider != null) {
                    if (provider.getOaid() != null) {
                        object.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getOaidValue(context));
                    }
                    if (provider.getCdid() != null) {
                        object.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), provider.getCdid());
                    }
                }

                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    ScreenUtils.getInstance().getScreenMetrics(AppHelper.getAppContext().getResources()));

                // One millisecond reading is both stored in the JSON and fed into the sign, so the
                // stored time and the signed time always match.
                long extra = System.currentTimeMillis();
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), extra);

                // MD5 signature over the SDK key, device id and timestamp
                StringBuilder builder = new StringBuilder();
                // The sign input is a decoded piece, the SDK key, a decoded piece, the device id
                // only when z2 is true, a decoded piece, the time, then two decoded pieces. When
                // z2 is false, the id is left out of the text entirely rather than replaced by an
                // empty marker.
                builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                builder.append(AppConstants.SDK_KEY);
                builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                if (z2) {
                    builder.append(getDeviceIdentifier(context));
                }
                builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                builder.append(extra);
                builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                // Lowercasing makes the stored sign independent of the hex letter case that
                // Md5Utils returns.
                String sign = Md5Utils.md5Hex(builder.toString()).toLowerCase();
                object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // elapsed build time, computed but not used
        long elapsedTime = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringBuilder timeConsume = new StringBuilder();
        timeConsume.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        timeConsume.append(elapsedTime - currentTime);
        return object;
    }

    /**
     * Synchronized on the class, so concurrent calls do not interleave their edits to cachedJson.
     * The first group of entries is written only while cachedJson is null; each later call removes
     * and rewrites the changing ones. The returned copy does not change when later calls edit the
     * shared object.
     */
    public static synchronized JSONObject buildDeviceJsonCached(Context context, boolean z, boolean z2) {
        long currentTime = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getVersionCode());
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            ChannelUtil.getChannel(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), AppConstants.SDK_KEY);
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceUtils.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceUtils.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfo3.getScreenResolution(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Build.MANUFACTURER);
                }

                // This remove runs regardless of the flags, so an entry stored under this key by
                // an earlier call is dropped even when the condition below is false.
                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (z && z2) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            getDeviceIdentifier(context));
                }

                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The id is encoded only while cachedDeviceId is empty and the current id is
                // non-empty, so one encode serves later calls even if getDeviceIdentifier starts
                // returning another id. Before any encode, cachedDeviceId is null, and org.json's
                // put with a null value removes the key instead of storing it.
                if (z2) {
                    String deviceId = getDeviceIdentifier(context);
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(deviceId);
                    }
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), deviceId);
                    }
                }

                // The info value and build version are fetched only while their entries are empty,
                // so the first non-empty answer stays for the life of cachedJson.
                if (TextUtils.isEmpty(cachedJson.optString(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            ComponentManager.Companion.getInstance().getAppInfo().getInfoValue());
                }

                if (TextUtils.isEmpty(cachedJson.optString(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getBuildVersion());
                }

                // Network type and stored id are removed and fetched again on every call, so they
                // reflect the state at the time of the call.
                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo3.getNetworkType(context));

                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        DeviceInfo3.getStoredId(context));

                MdidInfoBean adInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (adInfo != null) {
                    if (adInfo.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), getOaidValue(context));
                    }
                    if (adInfo.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), adInfo.getCdid());
                    }
                }

                // Screen metrics are read through AppHelper's application context rather than the
                // context passed in, and they are refreshed on each call.
                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        ScreenUtils.getInstance().getScreenMetrics(AppHelper.getAppContext().getResources()));

                // The timestamp entry is replaced on every call, and the same value goes into the
                // new sign, which overwrites the previous one.
                long elapsed = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), elapsed);

                // MD5 signature over the SDK key, device id and timestamp
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                builder.append(AppConstants.SDK_KEY);
                builder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (z2) {
                    builder.append(getDeviceIdentifier(context));
                }
                builder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                builder.append(elapsed);
                builder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                String sign = Md5Utils.md5Hex(builder.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), sign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long finishTime = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            // Copies the shared object through toString and the JSONObject(String) constructor, so
            // callers may change the result freely. A null cachedJson, which happens after a first
            // call with a null context, gives an empty object. If the parse fails, the shared
            // instance itself is returned.
            result = cachedJson != null ? new JSONObject(cachedJson.toString()) : new JSONObject();
        } catch (JSONException e) {
            return cachedJson;
        }
        // elapsed build time, computed but not used
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String timeConsume = StringDecoder.decode(new byte[]{},
                new byte[]{}) + (finishTime - currentTime);
        return result;
    }
}
