/*
 * Turns the current connection type reported by NetworkUtils.getNetworkType into a label string,
 * each built by StringDecoder.decode. Each of the seven named types has its own branch. The
 * ETHERNET and default branches store the label and fall through to the shared return, while the
 * others return inside their case. All paths therefore yield one decoded label, and the context
 * argument plays no part in choosing it.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkLabels {

    /**
     * The label depends only on the network type read at call time, so two calls can differ if
     * connectivity changes between them.
     */
    public static String getNetworkName(Context context) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String name;
        // Switching on an enum throws NullPointerException if getNetworkType ever returned null,
        // so no label is produced in that case.
        switch (networkType) {
            // Ethernet assigns the label and breaks, reaching the same final return that the
            // default branch uses.
            case NETWORK_ETHERNET: {
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            case NETWORK_WIFI: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            case NETWORK_4G: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            case NETWORK_3G: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            case NETWORK_2G: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            case NETWORK_UNKNOWN: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            case NETWORK_NO: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label;
            }
            // Catches any enum constant not listed above, so new NetworkUtils types still get a
            // label instead of leaving name unassigned.
            default: {
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        // Only the ETHERNET and default branches reach this line, and the other cases return
        // earlier.
        return name;
    }
}
