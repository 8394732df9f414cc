package com.talratra.guang.content.base.model;

/**
 * The page types a content config names ({@link ContentConfig#type}). The codes the server sends are not
 * in the code; each type answers its own name.
 */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    public String getType() {
        return name();
    }
}
