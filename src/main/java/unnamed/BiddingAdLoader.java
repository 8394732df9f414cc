/*
 * Base for ad loaders that take part in a price auction and turn its result into whole-cent prices
 * for reporting. A bid starts in one of two ways. startBiddingLoad goes straight to the subclass
 * load in finishReport. setupAd first stores a price and report keys, then starts the inherited
 * load. When the auction result arrives, onHigherResult sets isWinner and prices this loader
 * through computeOwnPrice. onLowerResult clears isWinner and prices the rival through
 * adjustToCents. Each path then calls its subclass hook and sends a status report with that price.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Set only in onHigherResult; computeOwnPrice caps the own bid against its price and uses this
     * loader's own price while it is null.
     */
    public AdLoader higherLoader;
    /**
     * Set only in onLowerResult; its price becomes competitorPrice.
     */
    public AdLoader lowerLoader;

    /**
     * Own bid in cents from computeOwnPrice, written only on the higher-result path and sent with
     * the win report.
     */
    public int ownPrice;
    /**
     * Still kept up to date: true after onHigherResult, false after onLowerResult.
     */
    @Deprecated
    public boolean isWinner;
    /**
     * Rival price in cents from adjustToCents, written only on the lower-result path and sent with
     * the loss report.
     */
    public int competitorPrice;
    /**
     * price, adPosition, reportTag and reportKey are filled only by setupAd, so after
     * startBiddingLoad the two report keys stay null and neither status report is sent.
     */
    public Double price;
    public AdLoader pendingLoader;
    public String adPosition;
    public String reportTag;
    public String reportKey;

    public BiddingAdLoader(Context ctx, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, ViewStateHolder viewHolder, String adId) {
        super(ctx, lifecycle, configItem, listener, viewHolder, adId);
    }

    /**
     * Plain bidding start: it logs placement and position, runs the onLoadStart hook, then hands
     * the actual load to the subclass through finishReport, with no price applied.
     */
    public void startBiddingLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onLoadStart();
        finishReport();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start path for a bid priced outside this loader: the price is applied and the loader
     * prepared first, then the stat record is stamped with SystemClock.uptimeMillis, a clock
     * unaffected by wall-clock changes, and only then does startLoad run.
     */
    public void setupAd(String adPosition, Double price, String reportTag, String reportKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPosition = adPosition;
        this.price = price;
        this.reportTag = reportTag;
        this.reportKey = reportKey;

        applyPrice(price);
        prepare();
        getStatRecord().setStartTime(SystemClock.uptimeMillis());
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        startLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerResult(AdLoader lower) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerResult(lower);
        // The whole result is dropped unless isValidState holds, so no state, price or report
        // changes.
        if (isValidState()) {
            isWinner = false;
            setAdStatus(8);
            setLoadState(4);
            lowerLoader = lower;
            // Example: a rival price of 1.237 with a configured ceiling of 0.05 gives 1.287, cut
            // down to 1.28 and stored as 128.
            competitorPrice = adjustToCents(lower.getPrice());
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitorPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitorPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subclass hook runs after lowerLoader and competitorPrice are set, so it can read
            // both.
            handleLowerResult();
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitorPrice);

            if (!AdConfigManager.getInstance().isDisabled()) {
                logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The loss report is gated on reportKey, while the win report below is gated on
            // reportTag.
            if (!TextUtils.isEmpty(reportKey)) {
                EventReporter3.reportStatus(getStatRecord(), false, competitorPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void handleLowerResult();

    @Override
    public void onHigherResult(AdLoader higher) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHigherResult(higher);
        if (isValidState()) {
            isWinner = true;
            setAdStatus(4);
            setLoadState(8);
            higherLoader = higher;
            // computeOwnPrice reads the higherLoader field, so the assignment above must come
            // first.
            ownPrice = computeOwnPrice();
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ownPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subclass hook runs once ownPrice holds the final cent value.
            onOwnPriceReady();
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ownPrice);
            if (!TextUtils.isEmpty(reportTag)) {
                EventReporter3.reportStatus(getStatRecord(), true, ownPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onOwnPriceReady();

    public abstract void finishReport();

    /**
     * Returns the own bid in cents: the own price lowered by a random one to five cents, capped at
     * the higher loader's price plus the configured floor, and clamped at zero. Example: own 2.50,
     * higher 2.00, floor 0.10; the cap of 2.10 is below any of 2.45 to 2.49, so the result is 210.
     */
    public int computeOwnPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal floorPrice = AdConfigManager.getInstance().getFloorPrice();
        // 随机压低 1-5 分
        double kindline = Math.floor((Math.random() * 5 + 1));
        AdLoader higherLoader = this.higherLoader;
        double higherPrice = higherLoader != null ? higherLoader.getPrice() : getPrice();
        // intValue drops any fraction of a cent, and a negative value becomes 0, which can happen
        // when the own price is under five cents.
        int result = Math.max(0, BigDecimal.valueOf(Math.min(getPrice() - (0.01 * kindline), higherPrice + floorPrice.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds the configured ceiling to a price given in currency units and returns whole cents.
     * Rounding toward zero at two decimals before multiplying leaves no fraction for intValue to
     * drop.
     */
    public int adjustToCents(double price) {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal ceilingPrice = AdConfigManager.getInstance().getCeilingPrice();
        int result = BigDecimal.valueOf(price).add(ceilingPrice).setScale(2, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** The platform load of a bidding base: the vendor's load ({@link #finishReport()}), also after a won S2S bid ({@link #setupAd}). */
    @Override
    public void loadAd() {
        finishReport();
    }
}
