package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The high-eCPM and bottom pools' configurations as the server sends them. */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean.HighEcpmPositionConfigItem {
        /** How many loaded ads the high-eCPM pool keeps for its position type. */
        public int minCacheCount;
        /** Retry delays in seconds: from minDuration, stepCount steps up to maxDuration. */
        public int minDuration;
        public int maxDuration;
        public int stepCount;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool whose configuration the server could not give; {@code errorMsg} says why. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
