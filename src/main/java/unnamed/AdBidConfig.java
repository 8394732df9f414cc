/*
 * Holds one bid's priority, price and expiry time. All three are final and set only by the
 * constructor, so an instance never changes after creation. Each getter reads its field between
 * two clock reads and returns that value.
 */
package unnamed;

/**
 * 广告竞价配置类
 * 保存优先级、价格和过期时间
 */
public class AdBidConfig {
    private final int priority; // 竞价优先级
    private final double price; // 竞价价格
    /**
     * No unit or reference point is fixed here. Callers must agree on how this long is interpreted
     * when they compare it with a clock.
     */
    private final long expireTime; // 过期时间

    /**
     * 构造函数，初始化广告竞价配置实例
     *
     * @param priority   竞价优先级
     * @param price      竞价价格
     * @param expireTime 过期时间
     */
    public AdBidConfig(int priority, double price, long expireTime) {
        this.priority = priority;
        this.price = price;
        this.expireTime = expireTime;
    }

    /**
     * 获取竞价价格
     *
     * @return 竞价价格
     */
    public double getPrice() {
        // Same pattern in all three getters: copy the field into a local and measure the
        // milliseconds between two clock reads. If the gap exceeds the constant, print it with a
        // decoded suffix; then return the copied value unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        double price = this.price;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * 获取过期时间
     *
     * @return 过期时间
     */
    public long getExpireTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long expireTime = this.expireTime;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * 获取竞价优先级
     *
     * @return 竞价优先级
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
}
