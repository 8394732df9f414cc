/*
 * Holds a content placement's configuration, readable from JSON with fastjson and
 * Java-Serializable. It has two derived values: an integer channel id parsed from the first entry
 * of channelIds, and a session id that is generated on first read and kept in mSessionId until
 * setSessionId replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportHelper;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {
    public List<String> channelIds;
    public String type;
    public String audienceId;
    public String contentPosId;
    public String contentPosName;
    public String adPosId;
    public String sourceId;
    public String prdId;
    public String stgId;
    public String promoteId;
    public String platform;
    public String style;
    /**
     * JSONField maps the JSON key baseBannerAdvertisingId to this field, and the four annotated
     * fields below work the same way, so JSON uses those keys instead of the Java names.
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * Not transient, so Java serialization carries an already generated id along with the object.
     */
    private String mSessionId;

    /**
     * Returns 1090 when channelIds is null or empty, when its first entry is null or empty, or
     * when that entry is not a valid int; later entries are ignored. For example, ["2001", "5"]
     * gives 2001, while ["12 "] or ["99999999999"] make parseInt throw and give 1090.
     */
    public int getChannelId() {
        final long startTime = System.currentTimeMillis();
        if (channelIds != null && !channelIds.isEmpty()) {
            String channelId = channelIds.get(0);
            if (TextUtils.isEmpty(channelId)) {
                // Prints the elapsed time when it exceeds the threshold
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239185341L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1090;
            } else {
                int result = 1090;
                // Any exception leaves result at 1090; parseInt accepts a leading sign, so "-7"
                // gives -7.
                try {
                    result = Integer.parseInt(channelId);
                } catch (Exception e) {
                    // keep the default channel id
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239185341L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185341L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
    }

    public String getSessionId() {
        final long startTime = System.currentTimeMillis();
        // Null and empty both trigger generation, so after setSessionId("") or setSessionId(null)
        // the next read creates a fresh id and stores it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportHelper.generateUniqueId();
        }
        String sessionId = mSessionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185341L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        final long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185341L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
