package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The second gate of {@link EventDispatcher}, beside {@link ConfigurableRateLimiter}: for the ad slots of the
 * server's fill audience it skips the given share of fills (fillSkipRate, in percent). validate() answers 6
 * (skip) or 0 (go on), as the rate limiter does. Configured by {@link #configure}; a rate of 0 turns it off.
 */
public class FrequencyCapFilter implements StrategyListener {

    private final Random random = new Random();
    private int skipRate;
    private List<String> audience = new ArrayList<>();

    public void configure(int skipRate, List<String> audience) {
        this.skipRate = Math.max(0, Math.min(100, skipRate));
        this.audience = audience != null ? new ArrayList<>(audience) : new ArrayList<>();
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.skipRate + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.audience);
    }

    @Override
    public void onResult(String code, String msg, String from, int total, String detail) {
    }

    @Override
    public void onError(String from, String code, String msg) {
    }

    @Override
    public int validate(String adSlotId, String adSourceType, String adSourceConfigTitle, boolean containsCached, boolean allowNetwork) {
        if (skipRate <= 0 || adSlotId == null || !audience.contains(adSlotId)) {
            return 0;
        }
        return random.nextInt(100) < skipRate ? 6 : 0;
    }
}
