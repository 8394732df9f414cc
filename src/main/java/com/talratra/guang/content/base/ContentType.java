package com.talratra.guang.content.base;

/** Which content a source or page holds. */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
