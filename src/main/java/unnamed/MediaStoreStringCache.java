/*
 * Keeps string key/value pairs as a java.util.Properties payload, and does so only when
 * DebugConfig.isDebuggable() and a permission check both pass. On Android Q and later, putString
 * and getString go through one row in the MediaStore external images collection.
 * ensureStorageEntry makes sure such a row exists and records its name suffix in MMKV,
 * findFirstImageUri finds and memoizes its Uri, and valueCache memoizes each value read. Before Q,
 * the same properties live in a plain file at propertiesPath. The public read and write entry
 * points are synchronized on the singleton, so cachedUri and valueCache are changed under that
 * lock when reached through them.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreStringCache {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile MediaStoreStringCache instance;
    private static final String relativeRootPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Serves both as the DISPLAY_NAME prefix of the MediaStore rows created in ensureStorageEntry
     * and as the file-name prefix inside propertiesPath.
     */
    private static final String displayNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.SDK_KEY;
    private static final String relativeDir;
    private static final String propertiesPath;
    /**
     * Uri of the row found by findFirstImageUri. Once set, later lookups return it without
     * querying MediaStore again.
     */
    private Uri cachedUri;
    /**
     * Per-key memo of values read from or written to MediaStore. A read also stores the default
     * when the key is absent, so a later getString for that key with a different default still
     * returns the first one.
     */
    private final Map<String, String> valueCache = new HashMap<>();
    /**
     * Under cacheKey this store holds the millisecond suffix of the display name of the row that
     * ensureStorageEntry last created and filled.
     */
    private final MMKV mmkvStore = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    static {
        // Relative path given to MediaStore as the row's directory, and also the middle part of
        // the pre-Q file path.
        relativeDir = StoragePaths.cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The pre-Q file path is StoragePaths.relativeRootPath, relativeDir, then the display-name
        // prefix plus a suffix, joined with File.separator.
        propertiesPath = StoragePaths.relativeRootPath + File.separator + relativeDir + File.separator + displayNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    private MediaStoreStringCache() {

    }
    /**
     * Loads the whole file on every call and memoizes nothing. A missing file, unreadable file or
     * parse error falls through to defaultValue.
     */
    private synchronized String readPropertyFromFile(String key, String defaultValue) {
        //读取内部文件
        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(propertiesPath)) {
            properties.load(fis);
            return properties.getProperty(key, defaultValue);
        } catch (Exception ignored) {

        }
        return defaultValue;
    }

    /**
     * Read-modify-write of the pre-Q file: it loads every existing key, replaces one, and stores
     * them all back. It repeats the debug and permission gates, so it is a no-op if called without
     * them passing.
     */
    private synchronized void writePropertyToFile(String key, String value) {
        if (!DebugConfig.isDebuggable()) {
            return;
        }

        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        String file = propertiesPath;
        // Creating the file first keeps the FileInputStream below from throwing on the very first
        // write.
        FileUtils.createOrExistsFile(file);

        Properties properties = new Properties();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            properties.load(inputStream);
            // The output stream is opened only after load, because FileOutputStream truncates the
            // file; opening it earlier would drop every other key.
            outputStream = new FileOutputStream(file);
            properties.remove(key);
            properties.setProperty(key, value);
            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Ensures the MediaStore row exists, answers from valueCache when it holds a non-null value,
     * and otherwise loads the row's properties through the ContentResolver. If opening or parsing
     * fails, the default is returned without caching, so the next call tries the row again.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String readPropertyFromMediaStore(String key, String defaultValue) {
        ensureStorageEntry();
        if (valueCache.containsKey(key)) {
            String valueTmp = valueCache.get(key);
            if (valueTmp != null) {
                return valueTmp;
            }
        }

        Uri storageUri = findFirstImageUri();
        Properties properties;
        if (storageUri != null) {
            ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = resolver.openInputStream(storageUri);
                properties = new Properties();
                properties.load(inputStream);
                String value = properties.getProperty(key, defaultValue);
                valueCache.put(key, value);
                return value;
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {

                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * Queries the same collection and selection as findFirstImageUri but takes the last matching
     * row, with no memo. Column 0 is read as the row id, so the projection's first column must be
     * the id. ensureStorageEntry uses it to find a row whose properties it copies into a new one.
     */
    private Uri findLastImageUri() {
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
        Uri collection = imageUri;
        Uri currentAppUri = null;

        String[] projection = {
        };

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        Cursor cursor  = resolver.query(
                collection,
                projection,
                selection,
                new String[]{},
                null

        );
        // 首先检索应用专属照片是否存在
        if (cursor != null && cursor.moveToLast()) {
            int idColumn = 0;
            long id = cursor.getLong(idColumn);
            currentAppUri = ContentUris.withAppendedId(collection, id);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppUri.toString();
        }

        if (cursor != null) {
            cursor.close();
        }

        return currentAppUri;
    }

    /**
     * Returns the memoized Uri if present. Otherwise it queries matching rows and builds a content
     * Uri from the id in column 0 of the first one.
     */
    private Uri findFirstImageUri() {
        if (cachedUri != null) {
            return cachedUri;
        }
        String filename = mmkvStore.decodeString(cacheKey);

        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
        Uri collection = imageUri;
        Uri currentAppUri = null;

        String[] projection = {
        };

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        Cursor cursor  = resolver.query(
                collection,
                projection,
                selection,
                new String[]{},
                null

        );
        // 首先检索应用专属照片是否存在
        if (cursor != null && cursor.moveToFirst()) {
            int idColumn = 0;
            long id = cursor.getLong(idColumn);
            currentAppUri = ContentUris.withAppendedId(collection, id);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppUri.toString();
        }

        if (cursor != null) {
            cursor.close();
        }
        // Only a found row is memoized, so a missing row is queried again on the next call.
        if (currentAppUri != null) {
            cachedUri = currentAppUri;
        }
        return currentAppUri;
    }

    /**
     * Lazy singleton: the unsynchronized first check avoids locking once the instance exists, and
     * the second check inside the lock stops two threads from both constructing it.
     */
    public static MediaStoreStringCache getInstance() {
        if (instance == null) {
            synchronized (MediaStoreStringCache.class) {
                if (instance == null) {
                    instance = new MediaStoreStringCache();
                }
            }
        }
        return instance;
    }

    /**
     * Run as the callback after the user grants access through SAFTransActivity. It deletes the
     * row that was refused and then restarts deleteStaleImages, so the sweep that broke off
     * carries on. Any failure is ignored.
     */
    private void deleteImage(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
            deleteStaleImages();
        } catch (Exception exception) {
        }
    }

    /**
     * Merges one key into the MediaStore row. Existing properties are loaded first, or treated as
     * empty if the input cannot be opened, and then the full set is written back. valueCache is
     * updated only when an output stream was obtained.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void writePropertyToMediaStore(String key, String value) {
        // 确保专属照片存在
        ensureStorageEntry();

        Uri storageUri = findFirstImageUri();
        if (storageUri != null) {
            ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                // The input is opened and read before the output stream is opened, so the existing
                // keys are in memory before the row's content is rewritten.
                inputStream = resolver.openInputStream(storageUri);
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            try {
                Properties properties = new Properties();
                if (inputStream != null) {
                    properties.load(inputStream);
                }
                try {
                    outputStream = resolver.openOutputStream(storageUri);
                } catch (Exception e) {
                }
                if (outputStream != null) {
                    valueCache.put(key, value);
                    properties.remove(key);
                    properties.setProperty(key, value);
                    properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException exception) {

            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {

                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {

                    }
                }
            }
        }
    }

    /**
     * Silently does nothing unless the build is debuggable and the permission is granted, so
     * callers get no signal that a value was dropped.
     */
    public synchronized void putString(String key, String value){
        if (!DebugConfig.isDebuggable()) {
            return;
        }

        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // Android Q and later store through MediaStore; older versions write the file at
        // propertiesPath directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writePropertyToMediaStore(key, value);
        } else {
            writePropertyToFile(key, value);
        }
    }
    /**
     * Deletes every row matching the query except the current storage row, compared by Uri string.
     * Example: rows A (current), B and C. A is skipped. If B throws RecoverableSecurityException
     * on Q or later, the exception goes to SAFTransActivity for user consent and the loop stops.
     * After consent, deleteImage removes B and reruns the sweep, which skips A and deletes C.
     */
    public synchronized void deleteStaleImages() {
        // 删除过往的数据
        Uri storageUri = findFirstImageUri();
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
        Cursor cursor = resolver.query(
                imageUri,
                new String[]{ },
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()){
            int nameColumn = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String name = cursor.getString(nameColumn);
            int idColumn = 0;
            long id = cursor.getLong(idColumn);
            Uri deleteUri = ContentUris.withAppendedId(imageUri, id);
            if (storageUri.toString().equals(deleteUri.toString())) {
                continue;//当前存在文件跳过
            }
            try {
                String logMgs = StringDecoder.decode(new byte[]{}, new byte[]{}) + deleteUri.toString();
                resolver.delete(deleteUri, null, null);
            }catch (Exception exception) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception instanceof RecoverableSecurityException) {
                    SAFTransActivity.startIntentSenderForResult(AppHelper.getAppContext(), (RecoverableSecurityException) exception, ()->{
                        deleteImage(resolver, deleteUri);
                    });
                    // Stopping here lets only one consent request be pending at a time; the rest
                    // of the rows are handled when the callback restarts the sweep.
                    break;
                }
            }
        }
        cursor.close();
    }

    /**
     * Returns defaultValue unchanged when the debug or permission gate fails, mirroring putString.
     */
    public synchronized String getString(String key, String defaultValue) {
        if (!DebugConfig.isDebuggable()) {
            return defaultValue;
        }
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readPropertyFromMediaStore(key, defaultValue);
        } else {
            return readPropertyFromFile(key, defaultValue);
        }
    }

    /**
     * Makes sure a MediaStore row exists to hold the properties. If MMKV records a name and a
     * matching row is found, it returns at once. Otherwise it inserts a new row named
     * displayNamePrefix plus the current millisecond time, placed in relativeDir. It then fills
     * the row with empty properties, or with a copy of the last existing matching row's
     * properties. Example: if currentTimeMillis returns 123456, the display name is
     * displayNamePrefix followed by 123456, and 123456 is what MMKV records.
     */
    public void ensureStorageEntry() {
        // Check if the properties file already exists
        String filename = mmkvStore.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(filename)) {
            Uri storageUri = findFirstImageUri();
            if (storageUri != null) {
                // The properties file already exists
                return;
            }
            // Clearing the record before recreating means a failed creation leaves no stale name
            // behind.
            mmkvStore.encode(cacheKey, "");
        }

        // Looked up before the insert, so the new row cannot be picked up as its own copy source.
        Uri storageUri = findLastImageUri();

        // Create a new properties file

        ContentValues values = new ContentValues();
        filename = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayNamePrefix + filename);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  displayNamePrefix + filename);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();
        // If insert returns null, nothing is written and MMKV stays empty, so the next call tries
        // again.
        Uri fileUri = resolver.insert(imageUri, values);
        if (fileUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(fileUri);
                if (outputStream != null) {
                    if (storageUri == null) {
                        Properties properties = new Properties();
                        properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The name is recorded only after the empty properties were stored, so
                        // MMKV never points at a row that was left unwritten.
                        mmkvStore.encode(cacheKey, filename);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream inputStream = null;
                        try {
                            inputStream = resolver.openInputStream(storageUri);
                        } catch (Exception e) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        try {
                            Properties properties = new Properties();
                            if (inputStream != null) {
                                properties.load(inputStream);
                            }
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            properties.store(outputStream,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Likewise recorded only after the copied properties were stored
                            // without an IOException.
                            mmkvStore.encode(cacheKey, filename);
                        } catch (IOException e) {
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ioException) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ioException) {
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private void handleSecurityException(RecoverableSecurityException exception) {
    }
}
