package unnamed;

import java.math.BigDecimal;

/**
 * The bid mode the server sets ({@link AdConfigManager#getBidType()}, 1 by default): 1 normal,
 * 2 price ceiling, 3 extended, 4 price limit; and the price the ceiling and limit modes compare with.
 */
public final class AdSwitchConfig {

    private AdSwitchConfig() {
    }

    private static int mode() {
        return AdConfigManager.getInstance().getBidType();
    }

    public static boolean isNormalMode() {
        return mode() == 1;
    }

    public static boolean isCeilingMode() {
        return mode() == 2;
    }

    public static boolean isExtendedMode() {
        return mode() == 3;
    }

    public static boolean isLimitMode() {
        return mode() == 4;
    }

    /** Whether the server switched the bid mode away from normal. */
    public static boolean isSwitchOn() {
        return !isNormalMode();
    }

    public static boolean hasPrimaryFlag() {
        return isNormalMode();
    }

    public static boolean hasSecondaryFlag() {
        return isCeilingMode();
    }

    public static boolean hasTertiaryFlag() {
        return isExtendedMode();
    }

    public static boolean hasAlternatePrefixFlag() {
        return isLimitMode();
    }

    public static Double getPriceCeiling() {
        BigDecimal ceiling = AdConfigManager.getInstance().getCeilingPrice();
        return ceiling != null ? ceiling.doubleValue() : null;
    }

    public static Double getPriceLimit() {
        return getPriceCeiling();
    }
}
