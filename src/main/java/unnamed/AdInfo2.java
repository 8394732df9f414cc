package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What the app learns about the ad a component loaded ({@link AdComponent#getInfo()}). */
public class AdInfo2 {
    public String placementId;
    public String unitId;
    public int order;
    public boolean ready;
    public int adType;
    public String extra;
    public String sdkName;
    public boolean isVideoAd;
    public String url;
    public Double ecpm = 0.0;
    public AInfoAdSourceType sourceType;

    public Double getEcpm() {
        return ecpm;
    }
}
