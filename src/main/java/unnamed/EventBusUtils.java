/*
 * Routes posting, registering and unregistering through the default EventBus instance, so every
 * caller shares one bus; a subscriber registered with register2 should later be passed to
 * unregister2.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 工具封装
 */
public class EventBusUtils {

    /**
     * 发送事件
     */
    public static void postEvent(int from) {
        EventBus.getDefault().post(new AdShowEvent(from));
    }

    /**
     * 反注册事件
     */
    public static void unregister2(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 注册事件
     */
    public static void register2(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
}
