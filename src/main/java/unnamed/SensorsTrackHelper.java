/*
 * Builds analytics event properties and reports them through the Sensors Data SDK. Each public
 * track method calls buildEventJson with a fixed numeric state and a decoded action name, adds its
 * own extra fields, then hands the object to sendTrack. buildEventJson starts from
 * buildDramaProperties, which reads the DramaItem together with the DataCenter singleton's cached
 * user data, the item's position and a cached integer at the moment of the call. Every track
 * method swallows JSONException, so any failed put silently drops the whole event. The
 * TrackEventData holders carry popup fields for trackEvent50Data, trackEvent51Data and
 * trackPopupShow.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class holds no state of its own; what changes between calls is
 * only what DataCenter has cached.
 */
public class SensorsTrackHelper {

    /**
     * Mutable holder with public fields; anything left unset keeps the Java default (null, 0,
     * false), and trackEvent50Data still sends those defaults, e.g. isFlagged false and
     * episodeIndex 0.
     */
    public static class TrackEventData {
        public String ecpm;
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String popName;
        public boolean isFlagged;
        public int episodeIndex;
        /**
         * Read only by trackPopupShow in this class.
         */
        public int totalAddTicketTimes;
    }

    public static class TrackEventExtData extends TrackEventData {
        public String extraValue;

        /**
         * Copies eight of the parent's nine fields; totalAddTicketTimes is not copied and stays 0,
         * and extraValue stays null until the caller sets it.
         */
        public TrackEventExtData(TrackEventData data) {
            dramaItem = data.dramaItem;
            moduleName = data.moduleName;
            moduleOrder = data.moduleOrder;
            searchKeywords = data.searchKeywords;
            popName = data.popName;
            ecpm = data.ecpm;
            isFlagged = data.isFlagged;
            episodeIndex = data.episodeIndex;
        }
    }

    /** A popup click's data, made from the data its show was tracked with ({@link #trackEvent51Data}). */
    public static class TrackClickData extends TrackEventExtData {

        /**
         * Adds nothing beyond the parent copy, so extraValue must be assigned after construction
         * if trackEvent51Data should send it.
         */
        public TrackClickData(TrackEventData data) {
            super(data);
        }
    }

    /**
     * Every helper reports under the event name decoded here, so events are told apart only by the
     * state and action fields that buildEventJson puts in the properties.
     */
    private static void sendTrack(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties);
        if (DebugConfig.isDebugMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Returns the drama properties plus five event fields; callers add their own keys afterwards
     * and then call sendTrack.
     */
    private static JSONObject buildEventJson(int state, String actionName, String moduleName,
                                             int moduleOrder, String keywords, DramaItem item) throws JSONException {
        // The event fields are put after the drama properties, so if a key matched one already
        // present the event value would overwrite it.
        JSONObject json = buildDramaProperties(item);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionName);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // org.json's put removes the key when the value is null, so a null keywords or moduleName
        // leaves that key out rather than sending null; trackModuleOpen and trackModuleStart rely
        // on this.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keywords);
        return json;
    }

    /**
     * Flattens the item, the cached user data and the cached positions into one object; only
     * fields whose source is present are added.
     */
    private static JSONObject buildDramaProperties(DramaItem item) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // With a null item nothing else is read: no user data, no position and no cached int, so
        // the event carries only the fields buildEventJson adds.
        if(item == null) return jsonObject;
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaName());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaStatus());
        // The URL is added only when gzdpDrama is set, even though getDramaUrl is called on the
        // item itself.
        if (item.gzdpDrama != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    item.getDramaUrl());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getCurrentEpisode());
        // Source types 1, 2 and 3 each put a fixed decoded value under a decoded key; any other
        // type adds nothing for the source.
        if (item.dramaSourceType==1){
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType==2){
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType==3){
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cached user data may be null; then the whole block is skipped, including the item's
        // own finished-episode counts and serializedUrl, which are nested inside it.
        UserData index = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (index != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index.currMovieTicket);
            UserData.BalanceInfo balanceInfo = index.balanceInfo;
            if (balanceInfo != null)
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ArithmeticUtils.formatWithPattern(balanceInfo.balance));
            // effectTime and balanceVersion are sent together or not at all.
            if (index.userStatisticalData != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),index.userStatisticalData.effectTime);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),index.userStatisticalData.balanceVersion);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index.userLevel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.countFinishedEpisodes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getMaxFinishedEpisode());
            String serializedUrl = item.serializedUrl;
            // TextUtils.isEmpty is true for both null and "", so either omits the key.
            if(!TextUtils.isEmpty(serializedUrl)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),serializedUrl);
            }
        }
        // Only a strictly positive position is sent; 0 or a negative value is left out, e.g.
        // getPosition returning 0 adds no key.
        int position = DataCenter.Companion.getInstance().getPosition(item);
        if(position > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        }
        // This value does not depend on the item; it is whatever integer DataCenter has cached,
        // again sent only when above 0.
        int intPosition = DataCenter.Companion.getInstance().getCachedIntValue();
        if(intPosition > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intPosition);
        }
        return jsonObject;
    }

    /**
     * State 5. The item must be non-null here: heatNumCache is read directly, and the resulting
     * NullPointerException is not a JSONException, so the catch does not stop it.
     */
    public static void trackItemLabel(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.heatNumCache);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 4. The duration is put as a long exactly as passed; this method applies no unit or
     * conversion.
     */
    public static void trackViewTime(DramaItem item, String moduleName, int moduleOrder, String keywords, long duration) {
        try {
            JSONObject json = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 1, always without keywords.
     */
    public static void trackModuleOpen(DramaItem item, String moduleName, int moduleOrder) {
        try {
            JSONObject json = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, item);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 2, also without keywords.
     */
    public static void trackModuleStart(DramaItem item, String moduleName, int moduleOrder) {
        try {
            JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, item);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 6. Each award field uses -1 to mean absent: -1 omits the key, while 0 or any other
     * value is sent, e.g. awardExp 0 still adds the key.
     */
    public static void trackMovieTicketBalance(DramaItem item, String moduleName, int moduleOrder, String keywords,UserProfile bean) {
        try {
            JSONObject json = buildEventJson(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            // 构建数据
            if(bean!=null) {
                if(bean.awardMovieTicket!=-1){
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.awardMovieTicket);
                }
                if(bean.awardBalance!=-1){
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.awardBalance);
                }
                if(bean.awardExp!=-1){
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.awardExp);
                }
            }
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }


    /**
     * State 7. price and stage are strings; a null one drops its key, as put removes on null.
     */
    public static void trackFloatingRedpacket(DramaItem item, String moduleName, int moduleOrder, String keywords,String stage, String price) {
        try {
            JSONObject json = buildEventJson(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 9. JSONObject.put with a double throws JSONException for NaN or infinity, so an ecpm
     * of NaN drops the whole event through the catch below.
     */
    public static void trackAdEcpm(DramaItem item, String moduleName, int moduleOrder, String keywords, double ecpm) {
        try {
            JSONObject json = buildEventJson(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }
    /**
     * State 8. This and the trackModuleEvent methods below differ only in the state number and add
     * no fields of their own.
     */
    public static void trackModuleEvent8(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleEvent3(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State 54, also reached through trackModuleResume and trackResume.
     */
    public static void trackModuleEvent54(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleEvent57(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State 53; no wrapper in this class calls it.
     */
    public static void trackModuleEvent53(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    public static void trackModuleEvent56(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 59, also reached through trackViewFinish.
     */
    public static void trackModuleEvent59(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleEvent58(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            sendTrack(json);
        } catch (JSONException ignored) {
        }
    }

    /** Playback picked up again (state 54, after the pause of {@link #trackModuleEvent53}). */
    public static void trackModuleResume(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        trackModuleEvent54(item, moduleName, moduleOrder, keywords);
    }

    /**
     * Goes two hops, through trackModuleResume to trackModuleEvent54, so it sends exactly the same
     * state 54 event.
     */
    public static void trackResume(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        trackModuleResume(item, moduleName, moduleOrder, keywords);
    }

    /** The episode list opened from the player (state 56). */
    public static void trackSelectEpisodeClick(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        // Sends the same state 56 event as calling trackModuleEvent56 directly.
        trackModuleEvent56(item, moduleName, moduleOrder, keywords);
    }

    /** An episode started playing (state 58). */
    public static void trackModuleEpisodePlay(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        // Sends the same state 58 event as calling trackModuleEvent58 directly.
        trackModuleEvent58(item, moduleName, moduleOrder, keywords);
    }

    /** The drama watched long enough to count as viewed (state 59). */
    public static void trackViewFinish(DramaItem item, String moduleName, int moduleOrder, String keywords) {
        trackModuleEvent59(item, moduleName, moduleOrder, keywords);
    }

    /**
     * State 51 with popName and buttonText under their own keys; trackPopupName sends state 50
     * with popName only.
     */
    public static void trackPopupClick(DramaItem item, String moduleName, int moduleOrder, String keywords, String popName, String buttonText) {
        try {
            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonText);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 50 with popName only; trackPopupWithEcpm, trackEvent50Data and trackPopupShow use the
     * same state with more fields.
     */
    public static void trackPopupName(DramaItem item, String moduleName, int moduleOrder, String keywords, String popName) {
        try {
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * 增加ecpm
     */
    public static void trackPopupWithEcpm(DramaItem item, String moduleName, int moduleOrder, String keywords, String popName, String ecpm) {
        // Unlike trackEvent50Data, ecpm is put without an emptiness check: null omits the key, but
        // "" is sent as an empty string.
        try {
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 51 like trackPopupClick, but with a detail string and ecpm in place of the button
     * text.
     */
    public static void trackPopupEcpmDetail(DramaItem item, String moduleName, int moduleOrder, String keywords, String popName, String detail, String ecpm) {
        try {
            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(json);
        } catch (JSONException ignored) {

        }

    }

    /**
     * Unpacks the holder into locals and sends state 50; a null trackEventData throws
     * NullPointerException on the first read, which the JSONException catch does not handle.
     */
    public static void trackEvent50Data(TrackEventData trackEventData) {
        try {
            String moduleName = trackEventData.moduleName;
            int moduleOrder = trackEventData.moduleOrder;
            String searchKeywords = trackEventData.searchKeywords;
            DramaItem dramaItem = trackEventData.dramaItem;
            String popName = trackEventData.popName;
            String ecpm = trackEventData.ecpm;
            boolean isFlagged = trackEventData.isFlagged;
            int episodeIndex = trackEventData.episodeIndex;

            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // ecpm is skipped for both null and "", unlike trackPopupWithEcpm, which sends "".
            if (!TextUtils.isEmpty(ecpm)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
            // isFlagged and episodeIndex are always sent, so an unset holder reports false and 0.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlagged);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeIndex);

            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Same fields as trackEvent50Data plus extraValue, sent as state 51; a TrackClickData can be
     * passed since it extends TrackEventExtData.
     */
    public static void trackEvent51Data(TrackEventExtData trackEventData) {
        try {
            String moduleName = trackEventData.moduleName;
            int moduleOrder = trackEventData.moduleOrder;
            String searchKeywords = trackEventData.searchKeywords;
            DramaItem dramaItem = trackEventData.dramaItem;
            String popName = trackEventData.popName;
            String ecpm = trackEventData.ecpm;
            boolean isFlagged = trackEventData.isFlagged;
            int episodeIndex = trackEventData.episodeIndex;
            String extraValue = trackEventData.extraValue;

            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // If extraValue was never set it is null and the key is left out.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            if (!TextUtils.isEmpty(ecpm)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlagged);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeIndex);

            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 52. The string state parameter goes under its own key and does not replace the numeric
     * state that buildEventJson already put.
     */
    public static void trackQuitState(DramaItem item, String moduleName, int moduleOrder, String keywords, String state) {
        try {
            JSONObject json = buildEventJson(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * State 68 with both episodeIndex and displayIndex, so the two numbering schemes are kept
     * apart in the event.
     */
    public static void trackModuleEvent68(DramaItem item, String sessionTitle, String episodeTitle, int episodeIndex,
                                          int displayIndex, String moduleName, int moduleOrder, String keywords) {
        try {
            JSONObject json = buildEventJson(68, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, keywords, item);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionTitle);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeTitle);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeIndex);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayIndex);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }

    /** A popup shown: event 50 of the popup, with how many tickets the user has added in all. */
    public static void trackPopupShow(TrackEventData trackEventData) {
        try {
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), trackEventData.moduleName,
                    trackEventData.moduleOrder, trackEventData.searchKeywords, trackEventData.dramaItem);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackEventData.popName);
            // totalAddTicketTimes is always sent, 0 if unset; unlike trackEvent50Data, this event
            // carries no ecpm, isFlagged or episodeIndex.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackEventData.totalAddTicketTimes);
            sendTrack(json);
        } catch (JSONException ignored) {

        }
    }


}
