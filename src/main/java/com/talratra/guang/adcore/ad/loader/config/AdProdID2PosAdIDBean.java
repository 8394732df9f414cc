package com.talratra.guang.adcore.ad.loader.config;

/** Maps a product (scene) id to its ad position id. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
