/*
 * Coordinates background prefetching of URLs into a file cache and pauses and resumes it around
 * list scrolling. Tasks live in an insertion-ordered map keyed by raw URL and run one at a time on
 * a single-thread executor. preload registers a task and schedules it only while no scroll is in
 * progress. onScrollStart clears the active flag and cancels tasks behind the scroll, and
 * onScrollEnd sets the flag again and schedules uncached tasks ahead of it. isCached decides
 * whether a URL still needs work, and getCachedUrl stops a task before returning the cache path.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    /**
     * isCached counts a partial download as cached once it reaches this size, 3 × 1024 × 1024 =
     * 3,145,728 bytes.
     */
    public static final int MIN_COMPLETE_SIZE = 3 * 1024 * 1024; // 最小完整文件大小：3MB

    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {}) + PreloadManager.class.getSimpleName();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final LinkedHashMap<String, Prefetcher> tasks = new LinkedHashMap<>();

    /**
     * Cleared while a scroll is in progress, so preload only registers tasks; onScrollEnd sets it
     * again.
     */
    private boolean active = true;

    private static volatile PreloadManager instance;

    private final FileCache fileCache;

    private PreloadManager(Context ctx) {
        fileCache = FileCacheFactory.create(ctx);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. It stores the
     * application context, and any Context passed after the first creation is ignored.
     */
    public static PreloadManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void onScrollStart(int position, boolean isReverseScroll) {
        String s = StringDecoder.decode(new byte[] {}, new byte[] {}) + position + StringDecoder.decode(new byte[] {}, new byte[] {}) + isReverseScroll;
        active = false;
        // A forward scroll cancels tasks at or before position, and a reverse scroll cancels those
        // at or after it. For a forward scroll at 5, tasks 3 and 5 are cancelled and 7 keeps
        // running. Cancelled tasks stay in the map so that onScrollEnd can schedule them again.
        for (Map.Entry<String, Prefetcher> entry : tasks.entrySet()) {
            Prefetcher task = entry.getValue();
            if (isReverseScroll) {
                if (task.taskId >= position) {
                    task.cancel();
                }
            } else {
                if (task.taskId <= position) {
                    task.cancel();
                }
            }
        }
    }

    public void onScrollEnd(int position, boolean isReverseScroll) {
        String s = StringDecoder.decode(new byte[] {}, new byte[] {}) + position + StringDecoder.decode(new byte[] {}, new byte[] {}) + isReverseScroll;
        active = true;
        // Schedules only tasks strictly ahead of position in the scroll direction whose URL is not
        // yet cached, so a forward end at 5 schedules 7 but not 5.
        for (Map.Entry<String, Prefetcher> entry : tasks.entrySet()) {
            Prefetcher task = entry.getValue();
            if (isReverseScroll) {
                if (task.taskId < position && !isCached(task.sourceKey)) {
                    task.schedule(executor);
                }
            } else {
                if (task.taskId > position && !isCached(task.sourceKey)) {
                    task.schedule(executor);
                }
            }
        }
    }

    public void preload(String rawUrl, int position) {
        // An already cached URL gets no task at all.
        if (isCached(rawUrl)) return;

        Prefetcher task = new Prefetcher();
        task.sourceKey = rawUrl;
        task.taskId = position;
        task.resolver = fileCache;

        String s = StringDecoder.decode(new byte[] {}, new byte[] {}) + position;
        // A repeated URL replaces the earlier task in the map, and the LinkedHashMap keeps the
        // key's original place in iteration order.
        tasks.put(rawUrl, task);

        if (active) {
            task.schedule(executor);
        }
    }

    // A completed file under 1 KB is treated as broken and deleted
    private boolean isCached(String rawUrl) {
        File completedFile = fileCache.getCompletedFile(rawUrl);
        if (completedFile != null && completedFile.exists()) {
            if (completedFile.length() < 1024) {
                completedFile.delete();
                return false;
            }
            return true;
        }
        File partialFile = fileCache.getPartialFile(rawUrl);
        // A partial file counts as cached only at MIN_COMPLETE_SIZE or more, so 2 MB gives false
        // and exactly 3 MB gives true.
        return partialFile.exists() && !(partialFile.length() < MIN_COMPLETE_SIZE);
    }

    public void cancel(String rawUrl) {
        Prefetcher task = tasks.get(rawUrl);
        // An unknown URL does nothing. A known one is cancelled and dropped, so later scroll ends
        // never schedule it again.
        if (task != null) {
            task.cancel();
            tasks.remove(rawUrl);
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, Prefetcher>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Prefetcher> entry = iterator.next();
            Prefetcher task = entry.getValue();
            // Removing through the iterator avoids a ConcurrentModificationException while the map
            // is emptied.
            task.cancel();
            iterator.remove();
        }
    }

    public String getCachedUrl(String rawUrl) {
        Prefetcher task = tasks.get(rawUrl);
        if (task != null) {
            // The task is cancelled but left in the map, so a later onScrollEnd may schedule it
            // again.
            task.cancel();
        }
        // isCached runs for its side effect of deleting a completed file under 1 KB; the cache
        // path is returned whether or not the file is cached.
        if (isCached(rawUrl)) {
            return fileCache.getFilePath(rawUrl);
        }
        return fileCache.getFilePath(rawUrl);
    }
}
