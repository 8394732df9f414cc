/*
 * Names the kinds of ad source, from feed and splash to error.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    FEED, INTERACTION, SPLASH, REWARD_VIDEO, FULL_VIDEO, BANNER, OTHER, ERROR, NOTIFICATION
}
