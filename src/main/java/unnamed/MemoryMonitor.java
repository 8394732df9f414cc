/*
 * Gathers memory statistics for the running process and also offers a static keyboard-dismiss
 * helper for an Activity. The constructor resolves a system service, this process's pid and a
 * reflected method once. readMemoryInfo invokes that method, and describeMemory formats its result
 * with Java runtime and native heap figures into one string. Reflection failures are swallowed, so
 * later reads return null instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {

    private ActivityManager activityManager = null;
    private Method memoryInfoMethod = null;
    /**
     * Single-element array holding this process's pid, passed as the int[] argument of the
     * reflected method.
     */
    private int pids[] = null;

    public MemoryMonitor(Context context) {
        try {
            activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{ android.os.Process.myPid() };
            // An exception at any step leaves the later fields null; readMemoryInfo checks only
            // memoryInfoMethod before invoking.
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch(Exception e) {
            // ignored
        }
    }

    public static void hideKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        // up to four attempts
        int attempts = 0;
        // Pre-increment runs the body at most four times (attempts 1 to 4); it exits early only
        // after the field has been cleared.
        while (++attempts != 5) {
            try {
                final InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    final Method method =
                            InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    IBinder.class);
                    if (method != null) {
                        method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    final Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        // setAccessible is needed because the field comes from getDeclaredField
                        // and may not be public; it is cleared on this manager instance.
                        field.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {
                // ignore exceptions
            }
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The result array lines up with pids, so index 0 is this process; a failed
                // invocation falls through to return null.
                Debug.MemoryInfo memInfo[] = (Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, (Object)pids);
                return memInfo[0];
            } catch(Exception e) {
                // ignored
            }
        }
        return null;
    }

    public String describeMemory() {
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        String memoryStats = null;
        if (memoryInfo != null) {
            memoryStats = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();

            // Runtime values are bytes: total and used are divided twice to give megabytes as
            // floats, e.g. 8388608 becomes 8.0, while free is divided once and so is in kilobytes.
            memoryStats += StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMemory / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryStats += StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMemory-freeMemory) / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryStats += StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMemory / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides bytes by 1024 with truncation, e.g. 2097152 >> 10 gives
            // 2048.
            long nativeHeapSize = android.os.Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocated = android.os.Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFree = android.os.Debug.getNativeHeapFreeSize() >> 10;
            memoryStats += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocated + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFree + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Null when the memory info could not be read.
        return memoryStats;
    }
}
