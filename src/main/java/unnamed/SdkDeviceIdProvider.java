package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * The SDK side's device identifiers ({@link IDeviceIdProvider}, read by {@link DeviceInfo4}): the
 * device id the SDK reports ({@link DeviceInfo#getDeviceIdentifier}), encrypted for the backend as
 * {@link DeviceInfo2} sends it ({@link CryptoUtils#encrypt}), and the OAID once one is known
 * ({@link DeviceInfo#getOaid}; no CDID source here); a device number the debug panel sets stands for the id. {@link #register()} hands it to the manager
 * at start-up.
 */
public class SdkDeviceIdProvider implements IDeviceIdProvider {

    /** The device number the debug panel set, standing for the device id; empty when none. */
    private volatile String deviceNumber = "";

    public static void register() {
        ComponentManager.Companion.getInstance().register(IDeviceIdProvider.class, new SdkDeviceIdProvider());
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        String oaid = DeviceInfo.getOaid();
        return TextUtils.isEmpty(oaid) ? null : new MdidInfoBean(oaid, null);
    }

    @Override
    public String encodeDeviceId(String deviceId) {
        try {
            return CryptoUtils.encrypt(deviceId);
        } catch (Exception e) {
            // as DeviceInfo4 does when encoding fails: the id as it stands
            return deviceId;
        }
    }

    @Override
    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceNumber)) {
            return deviceNumber;
        }
        String id = DeviceInfo.getDeviceIdentifier(AppHelper.getAppContext());
        return id == null ? "" : id;
    }

    @Override
    public void setDeviceNumber(String number) {
        deviceNumber = number;
    }
}
