/*
 * Opens MMKV key-value stores whose IDs carry a per-process prefix, so one logical name maps to a
 * separate store in processes whose names contain a marker. The prefix is derived from the current
 * process name on first use and cached in a static field for all later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessStore {
    /**
     * Null until the first openStore call; afterwards either empty or the derived prefix, and
     * never recomputed.
     */
    private static String processName;

    /**
     * With an empty prefix the store ID is exactly str, otherwise the prefix is prepended; MMKV
     * must already be initialized when this runs.
     */
    public static MMKV openStore(String str) {
        long startTime = System.currentTimeMillis();
        resolveProcessName();
        MMKV mmkv = MMKV.mmkvWithID(processName + str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    // Computes the per-process store prefix once; it stays empty when the process name lacks the marker
    private static void resolveProcessName() {
        long startTime = System.currentTimeMillis();
        if (processName != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180492L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180492L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression, so the process name is
        // rewritten by pattern before the suffix is appended.
        processName = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
