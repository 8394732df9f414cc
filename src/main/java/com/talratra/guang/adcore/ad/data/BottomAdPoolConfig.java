package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom (fallback) pools' configurations as the server sends them. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean.HighEcpmPositionConfigItem {
        /** How many loaded ads the pool keeps for its position type. */
        public int minCacheAdCount;
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
