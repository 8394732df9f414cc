/*
 * Prepares Intents that hand a local file to another app. On API 24 (N) and later the file goes
 * out as a FileProvider content URI with read, and optionally write, grant flags; on older
 * releases a plain file URI is used and no flags are added. ensureFile separately creates a
 * missing file and its parent directories before it is shared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileIntents {
    private FileIntents() {
    }

    public static void setIntentDataAndType(Intent intent, String type, Uri uri, boolean allowWriting){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (allowWriting) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // setDataAndType sets both at once, because setting data and type separately lets each
        // call clear the other.
        intent.setDataAndType(uri, type);

    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getProviderUri(context, file);
        }
        return Uri.fromFile(file);

    }

    public static void addGrantFlags(Intent intent, boolean writeIntoFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeIntoFile) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Same URI choice as getFileUri, with the grant flags added only on the content URI path.
     */
    public static void setFileData(Context context, Intent intent, String dataType, File file, boolean writable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = getProviderUri(context, file);
            intent.setDataAndType(contentUri, dataType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        else {
            intent.setDataAndType(Uri.fromFile(file), dataType);
        }
    }

    public static
    Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider the
        // app declares; FileProvider throws IllegalArgumentException if the file lies outside its
        // configured paths.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        return contentUri;
    }

    public static File ensureFile(String path, String filename) {
        File file = new File(path + File.separator + filename);
        if (!file.exists()) {
            try {
                File p = file.getParentFile();
                if (p != null && !p.exists()) {
                    p.mkdirs();
                }
                // Failures are printed and swallowed, so the returned File may still not exist.
                file.createNewFile();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return file;
    }
}
