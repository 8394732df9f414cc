package com.talratra.guang.content.base.info;

/** Kind of one news item. */
public enum InfoType {
    UNKNOWN,
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
