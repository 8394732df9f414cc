/*
 * Indexes the files under an asset directory on a background thread, then serves asset streams by
 * matching URL paths against that index. init must run before the other calls, since it creates
 * the path set. startPreload then walks the tree through collectAssetPaths, which records each
 * leaf via addPath, and resolveAsset reads that set. When disabled, resolveAsset opens the URL
 * path under rootDir directly instead. cancel stops the walk and empties the set, and only init
 * clears the cancelled flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetPreloader {
    private Context appContext;
    private String rootDir;

    private volatile static AssetPreloader instance = null;
    /**
     * A concurrent copy-on-write set lets resolveAsset iterate while the walk thread adds entries,
     * and it drops duplicate paths.
     */
    private CopyOnWriteArraySet<String> pendingPaths;
    private boolean cancelled;
    private boolean enabled;

    public static AssetPreloader getInstance() {

        if (instance == null) {
            synchronized (AssetPreloader.class) {
                if (instance == null) {
                    instance = new AssetPreloader();
                }
            }
        }

        return instance;
    }

    public AssetPreloader() {
        this.rootDir = "";
        cancelled = false;
        enabled = false;
    }

    public AssetPreloader init(Context appContext) {
        this.appContext = appContext;
        pendingPaths = new CopyOnWriteArraySet<>();
        cancelled = false;

        return this;
    }

    public AssetPreloader setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    public AssetPreloader setRootDir(String rootDir) {
        this.rootDir = rootDir;

        return this;
    }

    // Breadth-first walk of the asset tree, recording every leaf file path.
    private AssetPreloader collectAssetPaths(String absPath) {
        // A listing failure at any depth ends the walk quietly, keeping whatever paths were
        // already added.
        try {
            LinkedList<String> queue = new LinkedList<>();
            String[] initDirs = appContext.getAssets().list(absPath);
            for (String initDir : initDirs) {
                String path = absPath + File.separator + initDir;

                // AssetManager.list returns an empty array for a file, so an empty listing marks a
                // leaf; an empty directory is recorded the same way.
                if (appContext.getAssets().list(path).length == 0) {
                    addPath(path);
                } else {
                    queue.add(path);
                }
            }

            // cancelled is checked only before each dequeue, so the top level above is scanned in
            // full even after cancel.
            while (!queue.isEmpty() && !cancelled) {
                String src = queue.removeFirst();
                String[] files = appContext.getAssets().list(src);

                if (files.length == 0) {
                    addPath(src);
                    continue;
                }

                for (String file : files) {
                    if (appContext.getAssets().list(src + File.separator + file).length == 0) {
                        addPath(src + File.separator + file);
                    } else {
                        queue.add(src + File.separator + file);
                    }
                }
            }
        } catch (IOException e) {
        }

        return this;
    }

    public AssetPreloader startPreload() {
        if (!enabled)
            return this;

        // Only an empty set starts a walk, so a finished index is not rebuilt; duplicate entries
        // from overlapping walks collapse in the set.
        if (pendingPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    collectAssetPaths(rootDir);
                }
            }).start();
        }

        return this;
    }

    public void cancel() {
        cancelled = true;
        if (pendingPaths != null && pendingPaths.size() > 0) {
            pendingPaths.clear();
        }
    }

    private void addPath(String path) {
        // Strips everything up to and including the first rootDir plus separator, making entries
        // relative: with rootDir "web", "web/js/app.js" is stored as "js/app.js".
        String s = rootDir + File.separator;
        if (!TextUtils.isEmpty(rootDir)) {
            int i = path.indexOf(s);
            if (i >= 0) {
                path = path.substring(i + s.length());
            }
        }

        pendingPaths.add(path);
    }

    private String normalizePath(String url) {
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
            // A path starting with the decoded prefix loses its first character unless that is its
            // only character; a malformed URL yields an empty path, and resolveAsset then returns
            // null.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    public InputStream openAsset(String path) {
        try {
            return appContext.getAssets().open(path);
        } catch (IOException e) {
            // Returns null instead of throwing when the asset cannot be opened.
            return null;
        }
    }

    public InputStream resolveAsset(String assetMark) {
        String normalizedPath = normalizePath(assetMark);
        if (TextUtils.isEmpty(normalizedPath))
            return null;

        if (!enabled) {
            if (TextUtils.isEmpty(rootDir))
                return openAsset(normalizedPath);
            else
                return openAsset(rootDir + File.separator + normalizedPath);
        }

        if (pendingPaths == null)
            return null;

        // This is a plain suffix test, and the first match in set order wins: with rootDir "web",
        // "static/js/app.js" matches the entry "js/app.js" and opens "web/js/app.js".
        for (String pendingPath : pendingPaths) {
            if (normalizedPath.endsWith(pendingPath)) {
                if (TextUtils.isEmpty(rootDir))
                    return openAsset(pendingPath);
                else
                    return openAsset(rootDir + File.separator + pendingPath);
            }
        }

        return null;
    }
}
