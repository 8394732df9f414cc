/*
 * Measures and clears the app's cache storage. It sums file sizes under a subdirectory of the app
 * cache directory and formats the total in 1024-based units with two decimals. It can also delete
 * that same directory recursively. Glide's disk cache and memory cache are cleared separately,
 * each under its own main-thread rule. No state is kept between calls.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Adds up the lengths of regular files depth-first, and directory entries add nothing of their
     * own. listFiles returns null for a plain file or an unreadable path, which counts as 0. An
     * exception part-way through is caught, so the sum gathered up to that point is returned.
     */
    private long getDirSize(File file) throws Exception {
        long size = 0;
        try {
            File[] flist = file.listFiles();
            if (flist != null) {
                for (File value : flist) {
                    if (value.isDirectory()) {
                        size = size + getDirSize(value);
                    } else {
                        size = size + value.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * @param filePath     path
     * @param deleteThisPath true  删除文件夹   false，不删除文件夹，只删除里面的内容
     * @return 都删除  除异常，返回true。
     */
    private boolean deleteRecursive(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 处理目录
                File[] files = file.listFiles();
                for (File value : files) {
                    deleteRecursive(value.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {
                    // A directory is removed only if nothing is left in it; a child that could not
                    // be deleted keeps its parent in place.
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //格式化单位
    private static String formatSize(double size) {
        // Divides by 1024 step by step until the value drops below 1 in the next unit. For
        // example, 1536 gives 1.5 kB, which is under 1 MB, so the result is "1.50" plus the kB
        // suffix. Below 1024 the raw double is used, for example "512.0" plus the byte suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString makes the BigDecimal start from the short decimal form of the
            // double, so HALF_UP rounding to two places acts on those digits.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
        }
        // No unit goes past this one, so any size of 1024 or more in this unit is still printed
        // here.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
    }

    public String getCacheSize(Application application) {
        try {
            // This builds the same path that clearCacheFiles deletes: the cache directory followed
            // by two decoded parts.
            File file = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return formatSize(getDirSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback text is returned when measuring or formatting throws.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    //清除磁盘缓存耗时，必须在子线程执行
    public boolean clearDiskCache2(Application application) {
        try {
            // On the main thread the disk clear moves to a new thread, and true is returned before
            // it finishes. Off the main thread it runs synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //清除内存缓存，必须在主线程执行
    public boolean clearMemoryCache(Application application) {
        try {
            // Called off the main thread, nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {//只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception r) {
            r.printStackTrace();
        }
        return false;
    }

    public boolean clearCacheFiles(Application application) {
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
