/*
 * A plain holder for the server's risk-platform reply: the outer object wraps one list, and each
 * nested AbnormalParam carries one platform's lists and values through matching getter and setter
 * pairs, with no checks or copying between them.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** Platforms the server marks as risky, with the ad ids, position types and eCPM floor they apply to. */
public class AbnormalParamResp {
    /**
     * Stays null until set, and getRiskPlatforms returns this same list object, so callers must
     * handle null and see any change made through it.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam {
        private String platform;
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * Defaults to 0.0 when never set, as includeBid defaults to false.
         */
        private double ecpm;
        /** Whether bidding ad units are taken too. */
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }

    }
}
