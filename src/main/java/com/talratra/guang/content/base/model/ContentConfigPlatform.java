package com.talratra.guang.content.base.model;

/**
 * The platforms a content config names ({@link ContentConfig#platform}). The codes the server sends are
 * not in the code; each platform answers its own name.
 */
public enum ContentConfigPlatform {
    BAIDU,
    CSJ_INFO,
    CSJ_NOVEL,
    CSJ_VIDEO,
    KS_VIDEO,
    KS_SHOP,
    XIAOMAN;

    public String getPlatform() {
        return name();
    }
}
