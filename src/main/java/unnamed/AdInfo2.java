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
    /** The reward video's position and the reward it paid ({@link RewardVideoManager}). */
    public String positionId;
    public double amount;

    public Double getEcpm() {
        return ecpm;
    }

    /** The price the compare center weighs, as the loader's score (its eCPM). */
    public double getScore() {
        return ecpm != null ? ecpm : 0.0;
    }

    /** The loaded ad as the loader describes it (source, position, eCPM); empty when nothing loaded. */
    public String getSummary() {
        return placementId == null ? "" : sdkName + " " + placementId + " " + getScore();
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    /** The kind of the ad's source, as the ad service weighs it ({@code IAdService.isAdValid}). */
    public AInfoAdSourceType getAdSource() {
        return sourceType;
    }

    /** The ad's SDK and unit, as the shown-ad stack reports them. */
    public String getName() {
        return sdkName;
    }

    public String getId() {
        return unitId;
    }

    /** The position and unit a shown-ad stack key prints. */
    public String getKey() {
        return placementId;
    }

    public String getValue() {
        return unitId;
    }

    /** The ad source's id (its platform's placement), as the splash statistics report it. */
    public String getSourceId() {
        return placementId;
    }

    public void setSourceId(String sourceId) {
        placementId = sourceId;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /** The ad's id: its unit. */
    public String getAdId() {
        return unitId;
    }

    public void setAdId(String adId) {
        unitId = adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
