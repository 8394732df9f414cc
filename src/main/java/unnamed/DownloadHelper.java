/*
 * Singleton that enqueues file downloads with the platform DownloadManager on a background thread
 * and reacts to two broadcasts registered when the instance is built. The completion receiver
 * finds the finished download's local path, passes it to AppHelper.installApk and drops the
 * package from pendingNames. The package receiver launches a package listed in autoInstallNames
 * once, then forgets it. downloadIds maps each enqueued id to its package name so that a
 * completion can be matched. When both lists are empty, the instance unregisters its receivers,
 * clears its state and nulls the singleton, so the next getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * volatile so the double-checked getInstance sees a fully built object; release sets it back
     * to null.
     */
    private static volatile DownloadHelper instance;
    // 保存路径
    private static final String downloadDirectory =
            Environment.DIRECTORY_DOWNLOADS
                    + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 等待下载完成的包名
    private List<String> pendingNames;
    // 安装后需要自动打开的包名
    private List<String> autoInstallNames;
    // 下载任务id与包名的对应
    private ConcurrentHashMap<Long, String> downloadIds;
    private Context appContext;
    /**
     * Fetched on the first downloadFile call; the completion receiver queries through it.
     */
    private DownloadManager downloadManager;

    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;

    /**
     * Keeps only the application context. Registering the receivers here means they stay active
     * from the first getInstance until release.
     */
    private DownloadHelper(Context context) {
        appContext = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<>());
        autoInstallNames = Collections.synchronizedList(new ArrayList<>());
        downloadIds = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The context argument is used only when a new instance is created; later calls ignore it.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the decoded action is handled, and the scheme-specific part of the data URI
                // is read as the package name.
                if (intent.getAction().equals(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // A package is launched only if it was queued with autoInstall, and it is
                    // removed afterwards, so a later broadcast for it does nothing.
                    if (autoInstallNames.contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        autoInstallNames.remove(packageName);
                        // May release the helper, which unregisters this very receiver.
                        tryRelease();
                    }
                }
            }
        };

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, packageFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction()
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The value -1 is returned when the extra is absent.
                    long downloadId = intent.getLongExtra(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                    String apkPath = null;
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        // Only the first row is read, since the query filters by one id. The
                        // cursor is closed in finally even if the query or the column lookup
                        // throws.
                        if (cursor.moveToFirst()) {
                            apkPath = cursor.getString(cursor.getColumnIndex(
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (apkPath != null) {
                        AppHelper.installApk(apkPath, appContext);
                    }
                    // The package leaves pendingNames whether or not installation started; an id
                    // missing from downloadIds gives null and removes nothing.
                    String packageName = downloadIds.get(downloadId);
                    pendingNames.remove(packageName);
                    tryRelease();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver,
                new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Unregisters both receivers, clears all tracking and nulls the singleton; a later getInstance
     * creates and registers a new helper.
     */
    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        autoInstallNames.clear();
        downloadIds.clear();
        instance = null;
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    /**
     * Runs after each tracked event. Downloads queued without a package name add nothing to either
     * list, so they never keep the helper registered.
     */
    private void tryRelease() {
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty()) {
            release();
        }
    }

    public void downloadInBackground(String fileName, String versionUrl,
                                     String packageName, boolean autoInstall) {
        // Each call starts its own thread, so several downloadFile calls may run at once against
        // the shared lists and map.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFile(fileName, versionUrl, packageName, autoInstall);
            }
        }).start();
    }

    private void downloadFile(String fileName, String versionUrl, String packageName,
                              boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(versionUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null fileName falls back to the current time in millis, and the decoded suffix is
            // appended unless the name already ends with it.
            String destinationFileName = fileName != null ? fileName : System.currentTimeMillis() + "";
            if (!destinationFileName.endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                destinationFileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File destinationFile = appContext.getExternalFilesDir(
                    downloadDirectory + File.separator + destinationFileName);
            // Anything already at that location is deleted before the request is enqueued under
            // the same name.
            if (destinationFile.exists()) {
                destinationFile.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDirectory, destinationFileName);
            request.setDescription((fileName != null ? fileName : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the id that the completion broadcast later carries, which is why
            // this id is the key in downloadIds.
            long downloadId = downloadManager.enqueue(request);
            // An empty package name leaves the download untracked. The file is still passed to
            // installApk on completion while the receivers are registered, but it can never be
            // auto-launched.
            if (!TextUtils.isEmpty(packageName)) {
                downloadIds.put(downloadId, packageName);
                pendingNames.add(packageName);
                if (autoInstall) {
                    autoInstallNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // The failure message is posted to the main looper because this code runs on the
            // thread started by downloadInBackground.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.makeText(appContext,
                            fileName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            0).show();
                }
            });
        }
    }
}
