package com.syvetor.basis.utils.date;

/**
 * Date patterns the date helpers format and parse with; each name spells its pattern.
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    HH_MM_SS("HH:mm:ss", false),
    HH_MM_SS_MERGE("HHmmss", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    /** A style used only for showing dates, never tried when recognising a date string. */
    public boolean isShowOnly() {
        return showOnly;
    }
}
