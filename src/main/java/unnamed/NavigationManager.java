/*
 * A process-wide singleton that holds two one-shot slots: a pending navigation made of a string
 * and a WebViewHolder class, and a NavigationCallback. A set call stores or replaces a value, and
 * the matching take call returns it and clears the slot. Another take then returns null until
 * something is set again. Only the instance reference is volatile; the two slots are read and
 * written without locks.
 */
package unnamed;

import android.util.Pair;

public class NavigationManager {
    /**
     * volatile makes sure a thread that sees a non-null reference outside the lock also sees the
     * constructed object.
     */
    private static volatile NavigationManager instance;
    private NavigationCallback callback;
    private Pair<String, Class<? extends WebViewHolder>> pendingNavigation;

    /**
     * 获取NavigationManager的单例实例
     * 使用双重检查锁定（Double-Check Locking）方式确保线程安全的单例模式
     *
     * @return NavigationManager的单例实例
     */
    public static NavigationManager getInstance() {
        // 记录开始获取实例的时间
        long currentTimeMillis = System.currentTimeMillis();
        
        // 双重检查锁定，首先检查实例是否已经创建
        if (instance == null) {
            synchronized (NavigationManager.class) {
                try {
                    // 再次检查实例是否已经创建，防止多线程同时创建实例
                    if (instance == null) {
                        instance = new NavigationManager();
                    }
                } catch (Throwable e) {
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1715239180068L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        
        // instance is read into a local once, so the value returned is the same one the timing
        // code ran with.
        NavigationManager result = instance;
        // 计算实例获取所用时间
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180068L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 返回单例实例
        return result;
    }

    public void setPendingNavigation(String str, Class<? extends WebViewHolder> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any pair that has not yet been taken, so only the latest set survives.
        this.pendingNavigation = new Pair<>(str, cls);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180068L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingNavigation() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = this.pendingNavigation;
        // Clearing after the read makes each stored pair available to one take only.
        this.pendingNavigation = null;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180068L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void setCallback(NavigationCallback navigationCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // As with the pending pair, a later set replaces a callback that was never taken.
        this.callback = navigationCallback;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180068L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public NavigationCallback takeCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        NavigationCallback navigationCallback = this.callback;
        // The callback is removed on read, so each one is handed out at most once per set.
        this.callback = null;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180068L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return navigationCallback;
    }
}
