package cn.shuzilm.core;

/**
 * Stand-in for the Shuzilm device-ID SDK (not served by any registry): the callback an id request
 * answers through.
 */
public interface Listener {

    void handler(String result);
}
