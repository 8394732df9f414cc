/*
 * Filters ad loaders by their eCPM against a price ceiling or a price limit, picking the rule from
 * the global AdSwitchConfig mode at each call. The constructor builds slotName, a log prefix made
 * from the tag, the client token, the mode and a label that depends on the mode. clearResult,
 * recordLoader and bindLoaders all use isLoaderReady and isPriceValid. A ready loader whose price
 * passes is only logged and kept out of the superclass's clear and record handling. bindLoaders
 * detaches every non-null loader, and when the price check fails it also records and reinserts
 * that loader. Each method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdStrategy extends AbstractAdDispatcher {

    public BiddingAdStrategy(ClientConfig builder) {
        super(builder);
        // Limit mode is the only mode that replaces this default prefix. When no mode matches,
        // curTypeInfo stays empty. The modes are checked in order, so if more than one reports
        // true, the first one wins.
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        String curTypeInfo = "";
        if (AdSwitchConfig.isNormalMode()) {
            curTypeInfo = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isCeilingMode()) {
            curTypeInfo = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isExtendedMode()) {
            curTypeInfo = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isLimitMode()) {
            curTypeInfo = StringCipher.decode(new byte[]{}, new byte[]{});
            prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        }
        // tag and mode are inherited fields read right after super(builder), so they hold whatever
        // the superclass constructor assigned to them.
        slotName = prefix + StringCipher.decode(new byte[]{}, new byte[]{}) + tag + StringCipher.decode(new byte[]{}, new byte[]{}) + builder.getToken() + StringCipher.decode(new byte[]{}, new byte[]{}) + mode + StringCipher.decode(new byte[]{}, new byte[]{}) + curTypeInfo + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断价格是否合适
     */
    private boolean isPriceValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double loaderPrice = loader.getEcpm();
        LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderPrice);

        // In ceiling mode a price passes when it is at most the ceiling. For example, a ceiling of
        // 5.0 and an eCPM of 5.0 gives true. A null ceiling is treated as 0.0, so then only an
        // eCPM of 0 or below passes.
        if (AdSwitchConfig.isCeilingMode()) {
            double nextPrice = 0.0;
            if (AdSwitchConfig.getPriceCeiling() != null) {
                nextPrice = AdSwitchConfig.getPriceCeiling();
            }
            LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + nextPrice);
            boolean result = loaderPrice <= nextPrice;
            // cost is elapsed wall-clock milliseconds. The message prints only when cost exceeds
            // the fixed threshold, and every method below repeats this pattern.
            long cost = (System.currentTimeMillis() - startTime);
            if (cost > 1715239179988L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (AdSwitchConfig.isLimitMode()) {
            Double maxPrice = AdSwitchConfig.getPriceLimit();
            LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + maxPrice);
            // Limit mode uses a strict comparison: a limit of 5.0 rejects an eCPM of 5.0. A null
            // limit rejects every price.
            boolean result = maxPrice != null && loaderPrice < maxPrice;
            long cost = (System.currentTimeMillis() - startTime);
            if (cost > 1715239179988L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long cost = (System.currentTimeMillis() - startTime);
            if (cost > 1715239179988L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            // Any mode other than ceiling or limit fails every loader's price check.
            return false;
        }
    }

    /**
     * 判断loader是否已经就绪
     */
    private boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is never ready. Being either loaded or cached is enough.
        boolean result = loader != null && (loader.isLoaded() || loader.isCached());
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int maxWaitMilSec) {
        long startTime = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Readiness is checked first, so isPriceValid is never called with a null loader. A ready
        // loader with a passing price is logged and returns before super.clearResult, so it is not
        // cleared.
        if (isLoaderReady(loader) && isPriceValid(loader)) {
            LogHelper.warn(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = (System.currentTimeMillis() - startTime);
            if (cost > 1715239179988L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.clearResult(loader);
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoaders(AdLoader loader, AdLoader arg) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            // The price is read once here, and only the limit-mode log message uses it.
            double loaderPrice = loader.getEcpm();
            LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
            // A loader that passes the price check is only detached, with a note in the log that
            // depends on the mode. A loader that fails is detached, recorded and then inserted
            // again.
            if (isPriceValid(loader)) {
                if (AdSwitchConfig.isCeilingMode()) {
                    log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (AdSwitchConfig.isLimitMode()) {
                    log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.loaderTag + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                detachLoader(loader);
            } else {
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                // This calls the overriding recordLoader. Because the price check just failed, its
                // gate does not stop the call, and it goes on to super.recordLoader.
                recordLoader(sceneId, loader);
                insertLoader(loader);
            }
        }
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void recordLoader(String stage, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
        // This uses the same gate as clearResult: a ready loader with a passing price is logged
        // and not passed to the superclass.
        if (isLoaderReady(loader) && isPriceValid(loader)) {
            LogHelper.warn(logTag, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = (System.currentTimeMillis() - startTime);
            if (cost > 1715239179988L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.recordLoader(sceneId, loader);
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239179988L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
