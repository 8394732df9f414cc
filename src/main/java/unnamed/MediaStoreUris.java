/*
 * Finds and creates MediaStore entries in the shared images and downloads collections on Android
 * 10 and later. Each lookup queries one collection with a selection through the app context's
 * ContentResolver, reads the first row's column 0 as the row id and appends it to the collection
 * URI. The getOrCreate methods insert a new row when the lookup finds nothing, and deleteDownload
 * finds a row the same way before deleting it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29 (Q), hence the class-wide requirement.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUris {
    /**
     * Collection URIs on the external volume; row ids are appended to these to form item URIs.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    @Nullable
    public static Uri findImageUri(@Nullable String relativePath) {
        Cursor cursor = null;
        Uri uri = null;
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();

        // 用于查询条件
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 用于查询条件的参数
        String[] selectionArgs = new String[]{};

        cursor = resolver.query(
                imagesUri,
                new String[]{}, // 只需要返回URI，所以projection可以是空
                selection,
                selectionArgs,
                null // sortOrder
        );

        if (cursor != null && cursor.moveToFirst()) {
            // Column 0 of the first row is taken as the row id for ContentUris.withAppendedId.
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }

        // Closes the cursor in both the found and not-found cases before returning.
        if (cursor != null) {
            cursor.close();
        }

        return uri;
    }

    /**
     * 查找下载目录中的记录，如果没有则插入新的记录。
     *
     * @return 返回记录的uri。
     */
    @Nullable
    public static Uri getOrCreateDownloadUri(String ramPath, String mime_type, String relativePath, String displayName) {
        Cursor cursor = null;
        Uri uri = null;
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();

        // 用于查询条件
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 用于查询条件的参数
        String[] selectionArgs = new String[]{};

        cursor = resolver.query(
                downloadsUri,
                new String[]{}, // 只需要返回URI，所以projection可以是空
                selection,
                selectionArgs,
                null // sortOrder
        );

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }

        if (cursor != null) {
            cursor.close();
        }
        // Returning early keeps a repeat call from inserting a second row for the same match.
        if (uri != null) {
            return uri;
        }

        // 记录不存在，插入新的记录
        ContentValues values = new ContentValues();
        // Four columns are filled from the parameters, in this order: ramPath, mime_type,
        // relativePath, displayName.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ramPath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime_type);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);

        // May return null if the provider rejects the insert; callers must check.
        uri = resolver.insert(downloadsUri, values);

        return uri;
    }

    /**
     * 查找下载目录中的文件。
     *
     * @return 如果找到文件，则返回该文件的 Uri；否则返回 null。
     */
    @Nullable
    public static Uri findDownloadUri(String ramPath) {
        Cursor cursor = null;
        Uri uri = null;

        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        String[] selectionArgs = new String[]{};

        cursor = resolver.query(
                downloadsUri,
                new String[]{},
                selection,
                selectionArgs,
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }

        if (cursor != null) {
            cursor.close();
        }

        return uri;
    }

    @Nullable
    public static Uri getOrCreateImageUri(String ramPath, String mime_type, String relativePath) {
        Cursor cursor = null;
        Uri uri = null;
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();

        // 用于查询条件
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 用于查询条件的参数
        String[] selectionArgs = new String[]{};

        cursor = resolver.query(
                imagesUri,
                new String[]{}, // 只需要返回URI，所以projection可以是空
                selection,
                selectionArgs,
                null // sortOrder
        );

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }

        if (cursor != null) {
            cursor.close();
        }

        if (uri != null) {
            return uri;
        }

        // 图片不存在，插入新的图片
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ramPath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime_type);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // Both the column key and its value are fixed strings here, not parameters.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        uri = resolver.insert(imagesUri, values);

        return uri;
    }

    /**
     * 删除下载目录中查找到的文件。
     */
    public static void deleteDownload(String ramPath) {
        ContentResolver resolver = AppHelper.getAppContext().getContentResolver();

        // 查询要删除的文件
        Uri uri = findDownloadUri(ramPath);
        if (uri != null) {
            // 执行删除操作
            resolver.delete(uri, null, null);
        }

    }
}
