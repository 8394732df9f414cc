package com.talratra.guang.content.base.info;

/** Text size of the news pages. */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
