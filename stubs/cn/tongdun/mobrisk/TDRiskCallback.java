package cn.tongdun.mobrisk;

/**
 * Stand-in for the TongDun risk SDK (not served by any registry): the callback the device
 * fingerprint ("black box") is handed to.
 */
public interface TDRiskCallback {

    void onEvent(String blackBox);
}
