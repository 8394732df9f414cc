/*
 * Serializable holder for one scene's identifiers: its own id, a platform name, scene and place
 * ids, and two ad ids. The fields are public and have getters but no setters, so callers assign
 * fields directly and may read them either way. Each getter reads its field into a local, times
 * that read, and returns the local.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * All six fields default to null and no getter substitutes a value, so callers must handle
     * null.
     */
    public String id;
    public String platformName;
    public String sceneId;
    public String placeId;
    public String adId;
    public String adInsertId;

    public String getId() {
        final long startTime = System.currentTimeMillis();
        // Copied to a local first, so the timing check sits between the read and the return
        // without changing the value.
        String result = id;
        // Prints the elapsed time when it exceeds the threshold
        final long elapsed = System.currentTimeMillis() - startTime;
        // Past the threshold the getter only prints; it returns the same value either way.
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlatformName() {
        final long startTime = System.currentTimeMillis();
        String result = platformName;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSceneId() {
        final long startTime = System.currentTimeMillis();
        String result = sceneId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlaceId() {
        final long startTime = System.currentTimeMillis();
        String result = placeId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        final long startTime = System.currentTimeMillis();
        String result = adId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * adInsertId is kept separate from adId and returned unchanged; neither getter falls back to
     * the other.
     */
    public String getAdInsertId() {
        final long startTime = System.currentTimeMillis();
        String result = adInsertId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
