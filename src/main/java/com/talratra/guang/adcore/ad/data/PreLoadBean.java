package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** Which positions to preload after start, and how many loads may run at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
