/*
 * Performs common file work on Android: emptying and deleting directories, creating files with
 * their parent folders, reading and writing text or bytes, saving a Bitmap, and reading possibly
 * gzip-compressed bytes as a string. The writers call ensureFile first so that parent directories
 * exist, and streams are released through closeQuietly in finally blocks. Most methods catch
 * exceptions, print them and report failure by returning false, null or the text read so far
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {



    /**
     * Null is ignored and close failures are only printed, so cleanup in a finally block never
     * throws over an earlier result.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除path对应的文件（夹）
     *
     * @param path 绝对路径或相对路径
     */
    public static void deletePath(String path) {
        // The contents are cleared first because File.delete only removes an empty directory; for
        // a plain file, clearDirectory returns false and delete removes the file.
        try {
            clearDirectory(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空文件夹，但不会删除文件夹
     */
    public static boolean clearDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        if (!dir.isDirectory()) {
            return false;
        }

        // Becomes true only when at least one subdirectory is found, so a directory holding only
        // files still returns false after they are deleted.
        boolean flag = false;
        String[] tempList = dir.list();
        File temp;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator: path "/a/b" with entry "c" and path "/a/b/" with entry
            // "c" both give "/a/b/c".
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                boolean delete = temp.delete();
            }
            if (temp.isDirectory()) {
                // Subdirectory paths are rebuilt with the StringDecoder.decode result between path
                // and entry name, emptied recursively, then passed to deletePath.
                clearDirectory(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);//删除子文件夹里面的内容
                deletePath(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);//删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 确保path对应路径的文件存在，失败时返回null
     *
     * @param path 必须是文件路径,不能是文件夹路径
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = null;
        try {
            file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            // An existing file is kept as is, not truncated; the createNewFile result is ignored,
            // so the File is returned even if creation reported false.
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 获取asset文件夹中的内容，context或文件名为空时返回null
     *
     * @param fileName assets中的文件名
     */
    public static String readAssetText(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        StringBuilder content = new StringBuilder();
        try {
            inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            //Create a new reader for the input stream
            bufReader = new BufferedReader(inputReader);
            String line;
            // readLine drops line terminators and they are not added back, so the asset lines "a"
            // and "b" come back as "ab".
            while ((line = bufReader.readLine()) != null) {
                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputReader);
            closeQuietly(bufReader);
        }

        // On a read failure the text gathered so far is returned, possibly empty, not null.
        String result = content.toString();

        return result;
    }

    /**
     * 将字符串写入path所在文件
     *
     * @param text   文件内容
     * @param path   文件路径
     * @param append 是否追加到文件末尾
     * @return boolean 是否写入成功
     */
    public static boolean writeText(String path, String text, boolean append) {
        // An empty text returns false, so this method cannot truncate a file to zero length.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(text)) {
            return false;
        }
        boolean success = false;

        FileWriter writer = null;
        try {
            // With append false, FileWriter truncates the file; with true, it writes at the end,
            // using the platform default charset.
            ensureFile(path);
            writer = new FileWriter(path, append);
            writer.write(text);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }

        return success;
    }

    /**
     * 读取path所在文件的内容，文件不存在时返回null
     */
    public static String readText(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        // A missing file gives null, but a read error after this point gives the partial or empty
        // text instead.
        if (!file.exists()) {
            return null;
        }

        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        StringBuilder content = new StringBuilder();
        try {
            inputReader = new InputStreamReader(new FileInputStream(file));
            //Create a new reader for the input stream
            bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null) {
                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputReader);
            closeQuietly(bufReader);
        }

        return content.toString();
    }

    /**
     * 将bytes写入file所在文件
     */
    public static boolean writeBytes(byte[] bytes, String path, boolean append) {
        // A non-null empty array passes this check, writes nothing and still leaves the file
        // created by ensureFile.
        if (bytes == null || TextUtils.isEmpty(path)) {
            return false;
        }
        boolean success = false;

        FileOutputStream writer = null;
        try {
            File file = ensureFile(path);
            // If ensureFile returned null, this constructor throws NullPointerException, which is
            // caught and yields false.
            writer = new FileOutputStream(file, append);
            writer.write(bytes);
            writer.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }

        return success;
    }

    /**
     * 保存bitmap到磁盘
     *
     * @param bitmap bitmap
     * @param path   路径
     * @param format 保存格式
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() ||
                TextUtils.isEmpty(path) || format == null) {
            return false;
        }

        boolean saved = false;

        FileOutputStream out = null;
        try {
            ensureFile(path);
            out = new FileOutputStream(path);
            saved = bitmap.compress(format, 100, out);//100:最高质量，把压缩后的数据写入out
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }

        return saved;
    }

    /**
     * 读取字节流（gzip或未压缩），返回字符串
     *
     * @param gzipBytes 字节流
     * @return 解压的字符串数据
     */
    public static String gunzipToString(byte[] gzipBytes) {

        // Null input throws NullPointerException here, outside the try. Arrays shorter than two
        // bytes use two zero bytes and are read as plain text. Example: leading bytes 0x1F, 0x8B
        // give 0x1F00 | 0x8B = 0x1F8B, the gzip magic number.
        byte[] gzipIds = gzipBytes.length > 1 ? new byte[]{gzipBytes[0], gzipBytes[1]} : new byte[2];
        // The first byte is sign-extended, so a leading byte of 0x80 or more yields a negative
        // value that never matches the magic number.
        int gzipId = gzipIds[0] << 8;
        gzipId = gzipId | (gzipIds[1] & 0xFF);
        final int GZ_IP_MAGIC = 0x1F8B;
        boolean isGzip = (gzipId == GZ_IP_MAGIC);

        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(gzipBytes);

            if (isGzip) {//gzip
                in = new GZIPInputStream(byteArrayInputStream);
            } else {//未压缩
                in = byteArrayInputStream;
            }

            // The charset name comes from StringDecoder.decode; an unsupported name throws, the
            // exception is caught, and an empty string is returned.
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String s;
            while ((s = br.readLine()) != null) {
                sb.append(s);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        String result = sb.toString();
        return result;
    }
}
