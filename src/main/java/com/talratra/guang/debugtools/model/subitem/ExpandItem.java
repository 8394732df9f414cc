package com.talratra.guang.debugtools.model.subitem;

/**
 * One choice in an expanded row of the debug panel: a title and the value it stands for.
 */
public class ExpandItem {

    private final String title;
    private final String value;

    public ExpandItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
