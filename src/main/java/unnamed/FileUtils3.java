/*
 * Collects static helpers for the local file system, app assets and resources, byte and character
 * streams, gzip and zip data, and Android shared storage. Text writes go through writeTextFile or
 * writeExternalFile. Reads go through readStreamWithCharset, readStreamWithBom or a direct byte
 * read. Shared-storage access goes through getMediaFileUri, which looks an entry up and inserts
 * one when nothing matches; readUriToString and writeMediaStoreFile then open that entry.
 * computeSize and getFileSizeRecursive call each other to walk a folder tree, and most I/O methods
 * catch their errors and report failure as false, null or an empty string instead of throwing.
 * Most methods also measure their own elapsed wall time and print it past a fixed limit, some
 * inside a finally block so that step runs on every return path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

    /**
     * Deletes a file or a whole folder tree depth-first. Children are removed by recursive calls
     * before the folder itself, because File.delete only removes empty folders. Returns false for
     * a null or empty path or one that does not exist. Otherwise the result is only that of the
     * final delete, so a child that could not be removed shows up as the parent's delete failing
     * rather than being reported on its own.
     */
    public static boolean deleteRecursive(String fileOrDirectory) {

        long debugTimeStart = System.currentTimeMillis();

        try {
            if (fileOrDirectory == null || "".equals(fileOrDirectory)) {
                return false;
            }
            File fileOrDirectoryNew = new File(fileOrDirectory);
            File[] files = null;
            if (!fileOrDirectoryNew.exists()) {
                return false;
            }

            if (fileOrDirectoryNew.isDirectory()) {
                files = fileOrDirectoryNew.listFiles();
                for (File f : files) {
                    deleteRecursive(f.getAbsolutePath());
                }
            }
            return fileOrDirectoryNew.delete();
        }finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overwrites the named file under the external storage folder with fileDataString. The
     * separator argument is passed as an empty string because writeExternalFile only uses it in
     * append mode.
     */
    public static boolean writeExternalText(Context context, String fileName, String fileDataString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            return writeExternalFileTimed(context, fileName, fileDataString, (boolean) false, "");
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Appends fileDataString followed by fileSeparatorString, so successive calls with a line
     * separator give one record per call. The result is whatever writeExternalFile returns.
     */
    public static boolean appendExternalText(Context context, String fileName, String fileDataString, String fileSeparatorString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            return writeExternalFileTimed(context, fileName, fileDataString, (boolean) true, fileSeparatorString);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pass-through that adds a timing step around writeExternalFile; both public external text
     * writers route through it.
     */
    private static boolean writeExternalFileTimed(Context context, String fileName, String fileDataString, boolean appendMode, String fileSeparatorString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            return writeExternalFile(context, fileName, fileDataString, appendMode, fileSeparatorString);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the target path from the external storage root, pathSeparator, a fixed folder name
     * and fileName, creates any missing parent folders, then writes with a FileWriter opened in
     * overwrite or append mode. An IOException is printed and swallowed, and the inner finally
     * closes the writer whether or not the write got through.
     */
    private static boolean writeExternalFile(Context context, String fileName, String fileDataString, boolean appendMode, String fileSeparatorString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
            File file = null;
            FileWriter fileWriter = null;
            String writtenStringDescription = null;
            try {
                file = new File(path);
                File parent = file.getParentFile();
                // The parent folders are created first because FileWriter throws a
                // FileNotFoundException when the parent folder is missing.
                if (parent != null && !parent.exists())
                    parent.mkdirs();
                fileWriter = new FileWriter(file, appendMode);
                if (!appendMode) {
                    fileWriter.write(fileDataString);
                    writtenStringDescription = fileDataString;
                } else {
                    // Data and separator are joined before writing so the log line below records
                    // exactly the text that was appended.
                    fileWriter.write(fileDataString + fileSeparatorString);
                    writtenStringDescription = fileDataString + fileSeparatorString;
                }
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + path
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + writtenStringDescription);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // reports false even when the write succeeded
            return false;

        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the external storage root as reported by Environment without checking whether it is
     * mounted; isExternalStorageMounted makes that check.
     */
    public static String getExternalStoragePath() {

        long debugTimeStart = System.currentTimeMillis();

        String absolutePath = Environment.getExternalStorageDirectory().getPath();

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    /**
     * Pass-through that adds a timing step around readExternalFileText.
     */
    public static String readExternalFileTimed(Context context, String fname) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            return readExternalFileText(context, fname);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a file from the same external folder that writeExternalFile writes to and decodes the
     * whole file as UTF-8. Returns an empty string when the file cannot be read or an IOException
     * occurs, so callers cannot tell a missing file from an empty one.
     */
    public static String readExternalFileText(Context context, String fname) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + pathSeparator + fname;
            String readText = "";
            FileInputStream fileInputStream = null;
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                // Parent folders are created even though this is a read. A missing file still
                // fails canRead and returns an empty string.
                if (parent != null && !parent.exists()) parent.mkdirs();
                if (file.canRead()) {
                    fileInputStream = new FileInputStream(file);

                    // The buffer is sized from File.length cast to int and filled by a single read
                    // call; a 10-byte file gives a 10-byte buffer.
                    byte[] buffer = new byte[(int)file.length()];
                    fileInputStream.read(buffer);
                    readText = new String(buffer, StandardCharsets.UTF_8);

                    LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + path
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + readText);
                } else {
                    return "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return readText;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot. The dot is
     * searched in the whole string, not only in the last path segment, so "dir.v2/file" gives
     * "v2/file", while "archive.tar.gz" gives "gz". A null argument throws a NullPointerException.
     */
    public static String getFileExtension(String filename) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            int dot = filename.lastIndexOf('.');
            if ((dot == -1))
                return "";
            return filename.substring(dot + 1, filename.length());
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last forward slash, so "/a/b.txt" gives "b.txt". A name with no
     * slash at all, such as "b.txt", gives an empty string rather than the name itself, and so
     * does a path that ends in a slash.
     */
    public static String getFileNameFromPath(String path) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            int idx = path.lastIndexOf('/');
            if ((idx == -1))
                return "";
            return path.substring(idx + 1);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Cuts at the last dot, so "a/b.txt" gives "a/b" and "a.tar.gz" gives "a.tar". With no dot the
     * result is an empty string, not the original path.
     */
    public static String getPathWithoutExtension(String path) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            int dot = path.lastIndexOf('.');
            if ((dot == -1))
                return "";
            return path.substring(0, dot);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns everything before the last forward slash: "/a/b" gives "/a", "/b" gives an empty
     * string, and "b" also gives an empty string. Only '/' is recognised, not File.separator.
     */
    public static String getParentDirectory(String path) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            int sep = path.lastIndexOf('/');
            if ((sep == -1))
                return "";
            return path.substring(0, sep);
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last dot when a dot exists and is not the final character;
     * otherwise the input comes back unchanged. "a.txt" gives "txt", "a." gives "a.", "a" gives
     * "a", and null or "" are returned as they are.
     */
    public static String getFileExtensionOrSelf(String fileName) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            if ((fileName != null) && (fileName.length() > 0)) {
                int dot = fileName.lastIndexOf('.');
                if ((dot > -1) && (dot < (fileName.length() - 1))) {
                    return fileName.substring(dot + 1);
                }
            }
            return fileName;
        }finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Strips everything from the last dot onward and returns null or empty input unchanged.
     * "a.txt" gives "a", "a." gives "a", ".hidden" gives an empty string, and "a" stays "a".
     */
    public static String removeExtensionSafe(String fileName) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            if ((fileName != null) && (fileName.length() > 0)) {
                int dot = fileName.lastIndexOf('.');
                if ((dot > -1) && (dot < (fileName.length()))) {
                    return fileName.substring(0, dot);
                }
            }
            return fileName;
        }finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a file's length, or for a folder the sum of its children's sizes, and 0 for null or
     * a missing path. The filter applies only to the direct children of the argument. Each child
     * is measured through getFileSizeRecursive, which calls back here with a null filter, so
     * deeper levels are counted unfiltered.
     */
    public static long computeSize(File file, FilenameFilter filter) {

        long debugTimeStart = System.currentTimeMillis();

        long total = 0L;
        if (file != null && file.exists()) {
            if (file.isDirectory() == false)
                total = file.length();
            else {
                File[] children = file.listFiles(filter);
                // listFiles returns null on an I/O error or an unreadable folder; the null check
                // makes that folder count as 0.
                if (children != null) for (File child : children) {
                    total += getFileSizeRecursive(child);
                }
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Unfiltered entry point for the mutual recursion with computeSize; the recursion is as deep
     * as the folder tree.
     */
    public static long getFileSizeRecursive(File file) {

        long debugTimeStart = System.currentTimeMillis();

        long size = computeSize(file, null);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Copies all characters in 4096-char chunks until read reports -1 and returns the number
     * copied. Neither stream is flushed or closed here; the caller owns both.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {

        long debugTimeStart = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Byte counterpart of copyChars with a 4 KiB buffer. Returns the byte count as an int and
     * leaves both streams open for the caller to close.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {

        long debugTimeStart = System.currentTimeMillis();

        byte[] buffer = new byte[4 * 1024];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Decodes the whole stream with the named charset and returns the text. Returns null when the
     * charset name is not supported or reading fails. Closing the InputStreamReader in the finally
     * also closes the caller's inputStream.
     */
    public static String readStreamWithCharset(InputStream inputStream, String charsetName) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            StringWriter sw = null;
            InputStreamReader isr = null;
            try {
                sw = new StringWriter();
                isr = new InputStreamReader(inputStream, charsetName);
                copyChars(isr, sw);
                return sw.toString();
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            } finally {
                try {
                    if (isr != null) isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a whole stream as text, choosing the decoder from its first bytes. Every line ending
     * becomes a single "\n", and a trailing one is added after the last line. On an IOException
     * the lines gathered so far are returned, and closing the reader also closes inputStream.
     */
    public static String readStreamWithBom(InputStream inputStream) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            String text = "";
            BufferedReader reader = null;
            try {
                BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                // mark and the later reset let the decoder read the three peeked bytes again; a
                // mark limit of 4 covers the 3-byte peek.
                bufferedStream.mark(4);
                byte[] head = new byte[3];
                // If the stream holds fewer than three bytes the unfilled slots stay 0. No branch
                // tests for 0, so the final default branch is taken, and an empty stream yields an
                // empty string.
                bufferedStream.read(head);
                bufferedStream.reset();
                // pick the charset from the byte order mark
                if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                    reader = new BufferedReader(new InputStreamReader(bufferedStream,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (head[0] == -1 && head[1] == -2) {
                    reader = new BufferedReader(new InputStreamReader(bufferedStream,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (head[0] == -2 && head[1] == -1) {
                    reader = new BufferedReader(new InputStreamReader(bufferedStream,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (head[0] == -1 && head[1] == -1) {
                    reader = new BufferedReader(new InputStreamReader(bufferedStream,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                } else {
                    reader = new BufferedReader(new InputStreamReader(bufferedStream,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                }
                // readLine strips the terminator, so "\r\n", "\n" and "\r" endings all come out as
                // "\n".
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    text = text + line + "\n";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return text;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Opens the file at path and hands the stream to readStreamWithBom; a missing file gives an
     * empty string. The stream is closed here again even though readStreamWithBom has already
     * closed it through its reader, and a repeated close of a FileInputStream has no further
     * effect.
     */
    public static String readFileTextWithBom(String path) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            FileInputStream fileInputStream = null;
            String readText;
            try {
                fileInputStream = new FileInputStream(path);
                readText = readStreamWithBom(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                readText = "";
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return readText;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns up to the first 128 bytes of a raw resource, decoded with the platform default
     * charset and trimmed. Returns null when context is null, the resource is empty, or anything
     * is thrown, including a missing resource id. Only one read call is made, so a longer resource
     * is cut off at 128 bytes at most.
     */
    public static String readRawResourceText(Context context, int resId) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            String text = null;
            if (context == null) {
                return null;
            }
            InputStream inputStream = null;
            try {
                inputStream = context.getResources().openRawResource(resId);
                if (inputStream != null) {
                    byte[] buffer = new byte[128];
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        text = new String(buffer, 0, read).trim();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return text;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tests value against the private comparisonValue field. value must be non-null because equals
     * is called on it.
     */
    public static boolean differsFromComparisonValue(String value) {

        long debugTimeStart = System.currentTimeMillis();

        boolean differs = !value.equals(comparisonValue);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return differs;
    }

    /**
     * Queues an append of data to nameOfFile on the TaskExecutor and returns at once. The file may
     * not be written yet when this returns, and any failure is only printed by writeTextFile. This
     * code adds no ordering between separate calls beyond what TaskExecutor provides.
     */
    public static void writeFileAsync(final String nameOfFile, final String data) {

        long debugTimeStart = System.currentTimeMillis();

        TaskExecutor.getInstance().runTask(new Runnable() {
            @Override
            public void run() {

                long debugTimeStart = System.currentTimeMillis();
                try {
                    // append is true, so repeated calls add to the file instead of replacing it.
                    FileUtils3.writeTextFile(nameOfFile, data, true);
                } finally {

                    long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
                    if ( debugTimeSpent > 1715239180490L ) {
                        System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a whole file as text, using the lil11lll.li1llI1ll result as the charset name for
     * readStreamWithCharset. Returns null for a null or empty name, a file that does not exist, or
     * any exception. A null returned by readStreamWithCharset on a decode error is passed through.
     */
    public static String readFileText(String nameOfFile) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            if ((nameOfFile == null) || ("".equals(nameOfFile)))
                return null;
            File localFileJson = new File(nameOfFile);
            if (!localFileJson.exists()) return null;
            InputStream localStreamJson = null;
            try {
                localStreamJson = new FileInputStream(localFileJson);
                String readText = readStreamWithCharset(localStreamJson, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return readText;
            } catch (Exception e3) {
                e3.printStackTrace();
                return null;
            } finally {
                try {
                    if (localStreamJson != null) localStreamJson.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shorthand for writeTextFile with append set to true.
     */
    public static void appendTextFile(String pathOfFile, String data) {

        long debugTimeStart = System.currentTimeMillis();

        writeTextFile(pathOfFile, data, true);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes data to pathOfFile, creating the parent folders and the file first, and either
     * appends or replaces the existing content. FileWriter encodes the text with the platform
     * default charset. An IOException is printed and swallowed, so callers get no signal of
     * failure.
     */
    public static void writeTextFile(String pathOfFile, String data, boolean append) {

        long debugTimeStart = System.currentTimeMillis();

        FileWriter localFileWriter = null;
        try {
            File localFile = new File(pathOfFile);
            File parent = localFile.getParentFile();
            // mkdirs simply returns false when the folders already exist, so it is called without
            // checking first.
            if (parent != null) {
                parent.mkdirs();
            }
            if (!localFile.exists()) localFile.createNewFile();
            localFileWriter = new FileWriter(pathOfFile, append);
            localFileWriter.write(data);
            localFileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the bytes of paramFile1 into paramFile2 through copyStreamToFile and closes the input
     * stream it opened. Returns false when the source cannot be opened or the copy fails.
     */
    public static boolean copyFileToFile(File paramFile1, File paramFile2) {

        long debugTimeStart = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream localFileInputStream = new FileInputStream(paramFile1);
            try {
                result = copyStreamToFile(localFileInputStream, paramFile2);
            } finally {
                localFileInputStream.close();
            }
        } catch (IOException localIOException) {
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces paramFile with everything read from paramInputStream and returns true, or false on
     * an IOException. The input stream is not closed here; the caller owns it.
     */
    public static boolean copyStreamToFile(InputStream paramInputStream, File paramFile) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            try {
                if (paramFile.exists()) {
                    // The old file is deleted before the FileOutputStream recreates it.
                    paramFile.delete();
                }
                FileOutputStream localFileOutputStream = new FileOutputStream(paramFile);
                try {
                    byte[] arrayOfByte = new byte[4096];
                    int i;
                    // The loop continues while read returns 0 or more and stops only at -1.
                    while ((i = paramInputStream.read(arrayOfByte)) >= 0) {
                        localFileOutputStream.write(arrayOfByte, 0, i);
                    }
                } finally {
                    // flush and fsync run in the finally, so bytes written before a failure are
                    // still pushed to disk. A sync failure is ignored; only an IOException from
                    // open, write, flush or close makes the result false.
                    localFileOutputStream.flush();
                    try {
                        localFileOutputStream.getFD().sync();
                    } catch (IOException localIOException2) {
                    }
                    localFileOutputStream.close();
                }
            } catch (IOException localIOException1) {
                return false;
            }
            return true;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the whole array to paramString after touchFile has deleted any existing file and
     * created an empty one with its parent folders, so the result replaces old content. Returns
     * true only when write, flush and close all succeed; every exception is printed and leads to
     * false.
     */
    public static boolean writeBytesToFile(byte[] paramArrayOfByte, String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        boolean written = false;
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(touchFile(paramString, false));
            localFileOutputStream.write(paramArrayOfByte);
            localFileOutputStream.flush();
            localFileOutputStream.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return written;
    }

    /**
     * Replaces the file's content with paramString2, encoded by String.getBytes in the platform
     * default charset. Parent folders are not created, and any exception, including one from a
     * null argument, is printed and swallowed.
     */
    public static void writeStringToFile(String paramString1, String paramString2) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(paramString1);
            localFileOutputStream.write(paramString2.getBytes());
            localFileOutputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the gzip encoding of paramArrayOfByte. The GZIPOutputStream is closed before
     * toByteArray is read because close writes the remaining compressed data and the gzip trailer;
     * reading the buffer earlier would give a cut-off stream. An empty array still yields a
     * complete gzip stream holding only a header and a trailer.
     */
    public static byte[] gzipCompress(byte[] paramArrayOfByte) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            ByteArrayOutputStream localByteArrayOutputStream = null;
            GZIPOutputStream localGZIPOutputStream = null;
            try {
                localByteArrayOutputStream = new ByteArrayOutputStream();
                localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
                localGZIPOutputStream.write(paramArrayOfByte);
            } catch (Exception localException6) {
                localException6.printStackTrace();
            } finally {
                if (localGZIPOutputStream != null) {
                    try {
                        localGZIPOutputStream.close();
                    } catch (Exception localException1) {
                        localException1.printStackTrace();
                    }
                }
                // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable at the
                // toByteArray call below.
                if (localByteArrayOutputStream != null) {
                    try {
                        localByteArrayOutputStream.close();
                    } catch (Exception localException2) {
                        localException2.printStackTrace();
                    }
                }
            }
            byte[] arrayOfByte2 = null;
            // If the write threw, the bytes produced up to close are still returned rather than
            // null.
            if (localByteArrayOutputStream != null) arrayOfByte2 = localByteArrayOutputStream.toByteArray();
            return arrayOfByte2;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Turns bytes into text. Input that starts with the gzip magic number is decompressed first;
     * any other input is read as it is. Lines are joined with no separator, so line breaks are
     * lost: "a\nb" comes back as "ab". Any exception is printed and the text read so far is
     * returned.
     */
    public static String gunzipToString(byte[] paramArrayOfByte) {

        long debugTimeStart = System.currentTimeMillis();

        // Arrays shorter than two bytes are replaced by two zero bytes. These give 0 in
        // readUnsignedShort and are read as not gzipped.
        byte[] arrayOfByte = paramArrayOfByte.length > 1 ? new byte[]{paramArrayOfByte[0], paramArrayOfByte[1]} : new byte[2];
        // For the gzip header bytes 0x1f and 0x8b: 0x1f << 8 is 7936, 0x8b masked with 0xFF is
        // 139, and 7936 | 139 is 8075.
        int i = readUnsignedShort(arrayOfByte);
        // 8075 is 0x1f8b, the gzip magic number
        boolean bool = i == 8075;
        InputStream localInputStream = null;
        StringBuilder localStringBuilder = new StringBuilder();
        try {
            ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
            if (bool) localInputStream = new GZIPInputStream(localByteArrayInputStream);
            else localInputStream = localByteArrayInputStream;
            // The BufferedReader gets a 1000-char buffer, and the lil11lll.li1llI1ll result serves
            // as the decoder's charset name.
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream,
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{})), 1000);
            String str;
            while ((str = localBufferedReader.readLine()) != null) {
                localStringBuilder.append(str);
            }
            localInputStream.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        String result = localStringBuilder.toString();

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Combines the first two bytes big-endian; the array must hold at least two bytes. Only the
     * second byte is masked with 0xFF, and the first keeps its sign. A leading byte of 0x8b (-117)
     * therefore gives a negative value: bytes 0x8b, 0x1f give -29952 | 31 = -29921.
     */
    public static int readUnsignedShort(byte[] paramArrayOfByte) {

        long debugTimeStart = System.currentTimeMillis();

        int value = paramArrayOfByte[0] << 8 | paramArrayOfByte[1] & 0xFF;

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Extracts every entry of the zip at zipPath into outputDir and recreates the folder
     * structure; existing files are overwritten. Entries are skipped without notice when the name
     * is empty, the name contains the lil11lll.li1llI1ll result, or the target resolves outside
     * outputDir. A failure to open the archive or any I/O error is thrown to the caller.
     */
    public static void unzipFile(String zipPath, String outputDir) throws Exception {

        long debugTimeStart = System.currentTimeMillis();

        ZipFile zipFile = new ZipFile(zipPath);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (!TextUtils.isEmpty(name) && !name.contains(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                String separator = File.separator;
                String targetPath = outputDir + separator + name;
                // The check uses the canonical form of the target, so an entry name such as "../x"
                // that would climb out of outputDir is skipped.
                if (!isInsideDirectory(outputDir + separator, targetPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    File directory = new File(targetPath);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    continue;
                }
                // The parent path is cut at the last separator of the target. A file entry listed
                // before its folder entry therefore still gets its folders created here.
                String parentPath = targetPath.substring(0, targetPath.lastIndexOf(separator));
                File parentDirectory = new File(parentPath);
                if (!parentDirectory.exists()) {
                    parentDirectory.mkdirs();
                }
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputDir + separator + name));
                BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] buffer = new byte[1024];
                // The entry is copied in 1 KiB chunks until its stream reports -1.
                for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
            }
        }
        zipFile.close();

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links. getCanonicalPath drops
     * any trailing separator, so one is added back before startsWith; without it, "/data/out"
     * would also match "/data/outside/x". The base folder itself does not pass the test, because
     * "/data/out" does not start with "/data/out/".
     */
    private static boolean isInsideDirectory(String baseDir, String targetPath) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(targetPath).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base);
    }

    /**
     * Creates the folder and any missing parents. mkdirs reports failure by returning false, and
     * that result is not checked, so the folder may still be missing afterwards.
     */
    public static void createDirectory(String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        File localFile = new File(paramString);
        if (!localFile.exists()) {
            try {
                localFile.mkdirs();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes sure a file exists at paramString, creating parent folders, and returns its File. With
     * paramBoolean false, an existing file is deleted first so that a fresh empty one is created;
     * when there was no file, a sibling named paramString plus a fixed suffix is deleted instead.
     * With paramBoolean true an existing file is kept as it is. Creation errors are printed and
     * the File is returned anyway, so it may not exist.
     */
    public static File touchFile(String paramString, boolean paramBoolean) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            File localFile = new File(paramString);
            if (!paramBoolean) {
                if (localFile.exists()) {
                    localFile.delete();
                } else {
                    File localFile2 = new File(paramString + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (localFile2.exists()) {
                        localFile2.delete();
                    }
                }
            }
            if (!localFile.exists()) {
                try {
                    File localFile1 = localFile.getParentFile();
                    if (localFile1 != null) {
                        if (!localFile1.exists()) {
                            localFile1.mkdirs();
                        }
                    }
                    localFile.createNewFile();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
            return localFile;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whether the path exists. Any exception gives false, including the
     * NullPointerException that new File throws for a null path.
     */
    public static boolean fileExists(String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        boolean bool;
        try {
            bool = new File(paramString).exists();
        } catch (Exception e) {
            bool = false;
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Creates the folder and its parents, then creates an empty file inside it, named by the
     * lil11lll.li1llI1ll result, unless that file already exists.
     */
    public static void createDirectoryWithMarkerFile(String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        File localFile1 = new File(paramString);
        if (!localFile1.exists()) {
            localFile1.mkdirs();
        }
        File localFile2 = new File(paramString, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (!localFile2.exists()) {
            try {
                localFile2.createNewFile();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes the child named by the lil11lll.li1llI1ll result inside the folder paramString, not
     * paramString itself. Nothing happens when that child is missing, and the result of delete is
     * not checked.
     */
    public static void deleteFileQuietly(String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        File localFile = new File(paramString, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (localFile.exists()) {
            try {
                localFile.delete();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a file or an empty folder and returns the result of delete. A null, empty or
     * whitespace-only path, or a missing file, gives false without touching the disk.
     */
    public static boolean deleteFile(String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        boolean bool = false;
        if ((paramString != null) && (!"".equals(paramString.trim()))) {
            File localFile = new File(paramString);
            if (localFile.exists()) {
                bool = localFile.delete();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Deletes a folder tree depth-first and returns false when the path is not an existing folder.
     * It stops at the first entry that cannot be deleted and returns false, leaving the rest of
     * the tree in place, including entries not yet visited.
     */
    public static boolean deleteDirectory(String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            // The appended separator does not change which file is meant, because java.io.File
            // removes trailing separators when it normalises a path.
            if (!paramString.endsWith(File.separator)) paramString = paramString + File.separator;
            File localFile = new File(paramString);
            if ((!localFile.exists()) || (!localFile.isDirectory())) {
                return false;
            }
            boolean bool = true;
            File[] arrayOfFile = localFile.listFiles();
            for (int i = 0; i < arrayOfFile.length; i++) {
                if (arrayOfFile[i].isFile()) {
                    bool = deleteFile(arrayOfFile[i].getAbsolutePath());
                    if (!bool) {
                        break;
                    }
                } else {
                    bool = deleteDirectory(arrayOfFile[i].getAbsolutePath());
                    if (!bool) {
                        break;
                    }
                }
            }
            if (!bool) {
                return false;
            }
            return localFile.delete();
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lists the absolute paths of the regular files directly inside the folder paramString;
     * subfolders are skipped and not searched. Returns null when the path is not an existing
     * folder. On an exception the paths gathered so far are returned.
     */
    public static ArrayList<String> listFilePaths(String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            ArrayList<String> localArrayList = new ArrayList<String>();
            try {
                File localFile1 = new File(paramString);
                if ((!localFile1.exists()) || (!localFile1.isDirectory())) {
                    return null;
                }
                File[] arrayOfFile = localFile1.listFiles();
                for (int i = 0; i < arrayOfFile.length; i++) {
                    if (arrayOfFile[i].isFile()) {
                        localArrayList.add(arrayOfFile[i].getAbsolutePath());
                    }
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            return localArrayList;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies asset paramString into the app's private files folder under the same name and returns
     * that file's path. The path is built and returned even when the copy failed, so a returned
     * path does not prove the file was written.
     */
    public static String copyAssetToInternal(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try {
            localInputStream = paramContext.getAssets().open(paramString);
            // MODE_PRIVATE creates or truncates the file under getFilesDir, which is why the
            // returned path is built from getFilesDir.
            localFileOutputStream = paramContext.openFileOutput(paramString, Context.MODE_PRIVATE);
            // The char literal has the value 1024, so the buffer holds 1024 bytes. Each chunk is
            // flushed as soon as it is written.
            byte[] arrayOfByte = new byte['Ѐ'];
            while (true) {
                int i = localInputStream.read(arrayOfByte);
                if (i == -1) {
                    break;
                }
                localFileOutputStream.write(arrayOfByte, 0, i);
                localFileOutputStream.flush();
            }
            // The output is closed here on success and again in the finally; a second close of a
            // FileOutputStream has no further effect.
            localFileOutputStream.close();
        } catch (IOException localIOException2) {
            localIOException2.printStackTrace();
        } finally {
            try {
                if (localInputStream != null) {
                    localInputStream.close();
                }
                if (localFileOutputStream != null) {
                    localFileOutputStream.close();
                }
            } catch (IOException localIOException3) {
                localIOException3.printStackTrace();
            }
        }
        File localFile = new File(paramContext.getFilesDir(), paramString);
        String path = localFile.getPath();

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Copies asset paramString to the path chosen by createPrivateFilePath and returns that path.
     * Returns null when the asset cannot be opened, because the path is assigned only after the
     * open succeeds. When a later step fails, the path is still returned.
     */
    public static String copyAssetToExternal(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        String str2 = null;
        try {
            localInputStream = paramContext.getAssets().open(paramString);
            // createPrivateFilePath deletes and recreates any existing target, and
            // FileOutputStream creates a missing one, so the copy starts from an empty file.
            str2 = createPrivateFilePath(paramContext, paramString);
            localFileOutputStream = new FileOutputStream(new File(str2));
            byte[] arrayOfByte = new byte['Ѐ'];
            while (true) {
                int i = localInputStream.read(arrayOfByte);
                if (i == -1) {
                    break;
                }
                localFileOutputStream.write(arrayOfByte, 0, i);
                localFileOutputStream.flush();
            }
            localFileOutputStream.close();
        } catch (IOException localIOException2) {
            localIOException2.printStackTrace();
        } finally {
            try {
                if (localInputStream != null) {
                    localInputStream.close();
                }
                if (localFileOutputStream != null) {
                    localFileOutputStream.close();
                }
            } catch (IOException localIOException3) {
                localIOException3.printStackTrace();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Returns the absolute path of paramString inside an app-private folder obtained from getDir
     * with a fixed name. An existing file at that path is deleted and recreated empty. A missing
     * one is left for the caller's stream to create. On an IOException the path is still returned.
     */
    private static String createPrivateFilePath(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        File localFile = null;
        lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        // getDir creates the folder when it is missing, so the mkdirs below is only a second
        // attempt.
        File localFile2 = paramContext.getDir(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        String str2 = localFile2.getAbsolutePath();
        File localFile1 = new File(str2);
        localFile = localFile1;
        try {
            if (!localFile1.exists()) {
                localFile1.mkdirs();
            }
            localFile = new File(str2 + File.separator + paramString);
            if (localFile.exists()) {
                localFile.delete();
                localFile.createNewFile();
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        str2 = localFile.getAbsolutePath();
        Log.i(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + str2);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Encodes the bitmap at quality 100 in the given format into paramString and returns the
     * result of Bitmap.compress. A null or recycled bitmap gives false without touching the file.
     * touchFile first clears any old file and creates the parent folders so that the
     * FileOutputStream can open.
     */
    public static boolean saveBitmap(Bitmap paramBitmap, String paramString, Bitmap.CompressFormat paramCompressFormat) {

        long debugTimeStart = System.currentTimeMillis();
        boolean saved = false;
        if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
            try {
                touchFile(paramString, false);
                OutputStream localFileOutputStream = new FileOutputStream(paramString);
                saved = paramBitmap.compress(paramCompressFormat, 100, localFileOutputStream);
                localFileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return saved;
    }

    /**
     * Compares the current external storage state with a fixed state string.
     */
    public static boolean isExternalStorageMounted() {

        long debugTimeStart = System.currentTimeMillis();

        boolean mounted = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180490L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return mounted;
    }

    /**
     * Returns the size and free space of the external volume in bytes. Returns null when the
     * storage state differs from the expected string or StatFs rejects the path. Both sizes are
     * block counts times block size in long arithmetic: 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000, which would not fit in an int.
     */
    public static StorageInfo getExternalStorageStats() {

        long debugTimeStart = System.currentTimeMillis();
        try {
            String str = Environment.getExternalStorageState();
            if (str.equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                File localFile = Environment.getExternalStorageDirectory();
                try {
                    StatFs localStatFs = new StatFs(localFile.getPath());
                    StorageInfo localStorageInfo = new StorageInfo();
                    long l1 = localStatFs.getBlockCount();
                    long l2 = localStatFs.getBlockSize();
                    long l3 = localStatFs.getAvailableBlocks();
                    localStatFs.getFreeBlocks();
                    localStorageInfo.total = (l1 * l2);
                    // available uses the blocks open to apps, not the raw free-block count.
                    localStorageInfo.available = (l3 * l2);
                    return localStorageInfo;
                } catch (IllegalArgumentException localIllegalArgumentException) {
                    localIllegalArgumentException.printStackTrace();
                }
            }
            return null;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the app's external files folder for the given type, or the internal files folder
     * when getExternalFilesDir returns null, as it does when shared storage is unavailable.
     */
    public static File getExternalFilesDirOrInternal(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        File localFile = paramContext.getExternalFilesDir(paramString);
        if (localFile == null) localFile = paramContext.getFilesDir();

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return localFile;
    }

    /**
     * Looks up a shared-storage entry matching paramString and returns its content URI, inserting
     * a new entry when none matches. The collection URI is picked by SDK level, split at 29, and
     * the id column of the first matching row is turned into an item URI. With no match, a row
     * holding paramString, a second fixed value and a relative path under the Documents folder is
     * inserted, and the URI from insert, which can be null, is returned. Any exception is printed
     * and gives null, and the finally closes the cursor on every path.
     */
    public static Uri getMediaFileUri(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            ContentResolver localContentResolver = paramContext.getContentResolver();
            int i = Build.VERSION.SDK_INT;
            Uri localUri1;
            if (i >= 29) {
                localUri1 = MediaStore.Files.getContentUri(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                localUri1 = MediaStore.Files.getContentUri(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            Cursor localCursor = null;
            try {
                String str1 = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                String[] arrayOfString1 = {paramString};
                // paramString is bound as a selection argument rather than joined into the
                // selection text.
                localCursor = localContentResolver.query(localUri1, new String[]{}, str1, arrayOfString1, null);
                if ((localCursor != null) && (localCursor.moveToFirst())) {
                    long l = localCursor.getLong(localCursor.getColumnIndex(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                    if (i >= 29) {
                        return MediaStore.Files.getContentUri(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), l);
                    }
                    return MediaStore.Files.getContentUri(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), l);
                }
                ContentValues localContentValues = new ContentValues();
                localContentValues.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), paramString);
                localContentValues.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                if (i >= 29) {
                    localContentValues.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    localContentValues.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                Uri localUri2 = localContentResolver.insert(localUri1, localContentValues);
                return localUri2;
            } catch (Exception localException) {
                localException.printStackTrace();
            } finally {
                if (localCursor != null) localCursor.close();
            }
            return null;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns one string column from the first row at paramUri, or null when there is no row. The
     * finally closes the cursor, but exceptions from the query are not caught and reach the
     * caller.
     */
    private static String getDisplayName(Context paramContext, Uri paramUri) {

        long debugTimeStart = System.currentTimeMillis();

        ContentResolver localContentResolver = paramContext.getContentResolver();
        String[] arrayOfString = {};
        Cursor localCursor = null;
        String str = null;
        try {
            localCursor = localContentResolver.query(paramUri, arrayOfString, null, null, null);
            if ((localCursor != null) && (localCursor.moveToFirst())) {
                str = localCursor.getString(localCursor.getColumnIndex(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Reads the text of the entry that getMediaFileUri returns. Because getMediaFileUri inserts an
     * entry when none exists, reading an absent name can create one. Lines are decoded with the
     * platform default charset and each ends in "\n". Returns an empty string when no URI is
     * obtained or reading fails.
     */
    private static String readUriToString(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            Uri localUri = getMediaFileUri(paramContext, paramString);
            if (localUri == null) {
                return "";
            }
            // The extra display-name query runs only when logging is enabled.
            if (LogHelper.isEnabled()) {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getDisplayName(paramContext, localUri)
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + localUri.toString());
            }
            InputStream localInputStream = null;
            try {
                localInputStream = paramContext.getContentResolver().openInputStream(localUri);
                BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
                StringBuilder localStringBuilder = new StringBuilder();
                String str;
                while ((str = localBufferedReader.readLine()) != null) {
                    localStringBuilder.append(str);
                    localStringBuilder.append("\n");
                }
                String str1 = localStringBuilder.toString();
                return str1;
            } catch (IOException localIOException2) {
                localIOException2.printStackTrace();
            } finally {
                if (localInputStream != null) try {
                    localInputStream.close();
                } catch (IOException localIOException3) {
                    localIOException3.printStackTrace();
                }
            }
            return "";
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes text to the shared-storage entry for fileName, obtained or created through
     * getMediaFileUri. In append mode fileSeparatorString follows the data; otherwise the file is
     * truncated to zero length before writing. Returns true once the channel write returns, and
     * false when no URI or stream is obtained or an IOException occurs.
     */
    private static boolean writeMediaStoreFile(Context context, String fileName, String fileDataString, boolean appendMode, String fileSeparatorString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            Uri uri = getMediaFileUri(context, fileName);
            if (uri == null) {
                return false;
            }
            if (LogHelper.isEnabled()) {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getDisplayName(context, uri)
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + uri.toString());
            }
            OutputStream outputStream = null;
            FileChannel channel = null;
            try {
                String text;
                if (!appendMode) {
                    text = fileDataString;
                    outputStream = context.getContentResolver().openOutputStream(uri,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    outputStream = context.getContentResolver().openOutputStream(uri,
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    text = fileDataString + fileSeparatorString;
                }
                if (outputStream != null) {
                    // The cast works only when the resolver returns a FileOutputStream; any other
                    // stream type throws a ClassCastException, which this method does not catch.
                    channel = ((FileOutputStream) outputStream).getChannel();
                    if (!appendMode) {
                        // Truncating to 0 removes old content that is longer than the new text.
                        channel.truncate(0L);
                    }
                    // getBytes uses the platform default charset, and a single channel write is
                    // issued.
                    channel.write(ByteBuffer.wrap(text.getBytes()));
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing a FileOutputStream also closes its channel, so the channel close that
                // follows acts on a channel that is already closed.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether the asset can be opened by opening it and closing it again; any exception
     * gives false. The flag is also true when getAssets returns null, since then no open is tried.
     */
    public static boolean assetExists(Context context, String assetName) {

        long debugTimeStart = System.currentTimeMillis();

        boolean exists;
        InputStream inputStream = null;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                inputStream = assets.open(assetName);
            }
            exists = true;
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + assetName);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Loads the icon of an APK file at paramString without installing it. Returns null when the
     * archive cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context paramContext, String paramString) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            PackageManager localPackageManager = paramContext.getPackageManager();
            PackageInfo localPackageInfo = localPackageManager.getPackageArchiveInfo(paramString, 1);
            ApplicationInfo localApplicationInfo;
            if (localPackageInfo != null) {
                localApplicationInfo = localPackageInfo.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the archive lets loadIcon read
                // resources from that file instead of from an installed package.
                localApplicationInfo.sourceDir = paramString;
                localApplicationInfo.publicSourceDir = paramString;
                try {
                    Drawable localDrawable = localApplicationInfo.loadIcon(localPackageManager);
                    return localDrawable;
                } catch (OutOfMemoryError localOutOfMemoryError) {
                    localOutOfMemoryError.printStackTrace();
                }
            }
            return null;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats a byte count with one of several format strings, choosing the unit by thresholds of
     * 2^30, 2^20 and 2^10 bytes. In the two middle ranges, a value above 100 in that unit gets a
     * different format from smaller ones. For example, 5,242,880 bytes is 5.0 in the 2^20 range
     * and takes the second format, while 209,715,200 bytes is 200.0 and takes the first. Values
     * under 1024, negatives included, go to the last format as a long.
     */
    public static String formatFileSize(long paramLong) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            if (paramLong >= 1073741824L)
                return String.format(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        Float.valueOf((float) paramLong / 1073741824L));
            if (paramLong >= 1048576L) {
                float f1 = (float) paramLong / 1048576L;
                return String.format((f1 > 100.0F)
                        ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        : lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Float.valueOf(f1));
            }
            if (paramLong >= 1024L) {
                float f2 = (float) paramLong / 1024L;
                return String.format((f2 > 100.0F)
                        ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        : lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Float.valueOf(f2));
            }
            return String.format(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Long.valueOf(paramLong));
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180491L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates an empty file with its parent folders and returns true only when createNewFile made
     * it. An existing file makes it return false unless paramBoolean is true, in which case the
     * file is deleted and created again. A path that ends in the separator is refused as a folder
     * path. Each outcome is also printed to standard output.
     */
    public static boolean createFileWithParents(String paramString, boolean paramBoolean) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            File localFile = new File(paramString);
            if (localFile.exists()) {
                if (!paramBoolean) {
                    System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramString
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    return false;
                }
                localFile.delete();
            }
            if (paramString.endsWith(File.separator)) {
                System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramString
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return false;
            }
            if (!localFile.getParentFile().exists()) {
                System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                if (!localFile.getParentFile().mkdirs()) {
                    System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            try {
                if (localFile.createNewFile()) {
                    System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramString
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    return true;
                }
                System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramString
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
                System.out.println(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramString
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies the file at paramString1 to paramString2, creating the target and its folders when
     * missing and overwriting an existing target. A missing source returns at once. Errors during
     * the copy are swallowed silently, so the target may be left partial or empty.
     */
    public static void copyFileByPath(String paramString1, String paramString2) {

        long debugTimeStart = System.currentTimeMillis();
        try {
            File localFile1 = new File(paramString1);
            if (!localFile1.exists()) return;
            File localFile2 = new File(paramString2);
            if (!localFile2.exists()) {
                localFile2.getParentFile().mkdirs();
                try {
                    localFile2.createNewFile();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            FileInputStream localFileInputStream = null;
            FileOutputStream localFileOutputStream = null;
            try {
                localFileInputStream = new FileInputStream(localFile1);
                localFileOutputStream = new FileOutputStream(localFile2);
                byte[] arrayOfByte = new byte[4096];
                int i = -1;
                // The loop ends on the first read that returns 0 or -1.
                while ((i = localFileInputStream.read(arrayOfByte)) > 0)
                    localFileOutputStream.write(arrayOfByte, 0, i);
            } catch (Exception e) {
            } finally {
                if (localFileInputStream != null) {
                    try {
                        localFileInputStream.close();
                    } catch (Exception e3) {
                    }
                }
                if (localFileOutputStream != null) {
                    try {
                        localFileOutputStream.flush();
                        localFileOutputStream.close();
                    } catch (Exception e3) {
                    }
                }
            }
        } finally {

            long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
            if ( debugTimeSpent > 1715239180490L ) {
                System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats a millisecond timestamp with the device's date format and time format for context,
     * joined by one space.
     */
    public static String getDateTimeString(Context context, long paramLong1) {

        long debugTimeStart = System.currentTimeMillis();

        java.text.DateFormat localDateFormat2 = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat localDateFormat1 = android.text.format.DateFormat.getTimeFormat(context);
        Date localDate = new Date(paramLong1);
        String dateString = localDateFormat2.format(localDate) + " " + localDateFormat1.format(localDate);

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dateString;
    }

    /**
     * Reads a whole file into an array sized by its length, using one read call. Returns null when
     * the file cannot be opened, and every exception is printed. If the read itself throws after
     * the array was made, that array is returned as it stands. Closing the FileInputStream
     * releases the file, since the wrapping streams hold no other resources.
     */
    public static byte[] readFileBytes(String paramString) {

        long debugTimeStart = System.currentTimeMillis();

        byte[] arrayOfByte1 = null;
        try {
            File localFile = new File(paramString);
            FileInputStream localFileInputStream = new FileInputStream(localFile);
            DataInputStream localDataInputStream = new DataInputStream(localFileInputStream);
            BufferedInputStream localBufferedInputStream = new BufferedInputStream(localDataInputStream);
            arrayOfByte1 = new byte[(int) localFile.length()];
            localBufferedInputStream.read(arrayOfByte1);
            localFileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long debugTimeSpent = System.currentTimeMillis() - debugTimeStart;
        if ( debugTimeSpent > 1715239180491L ) {
            System.out.println(debugTimeSpent + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return arrayOfByte1;
    }

    /**
     * Holder for getExternalStorageStats results; both fields are in bytes.
     */
    public static class StorageInfo {
        public long total;
        public long available;
    }

    /**
     * Placed between the storage root, the folder name and the file name when external paths are
     * built.
     */
    public static final String pathSeparator = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String defaultTag = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * The value that differsFromComparisonValue tests against; the field is not final.
     */
    private static String comparisonValue = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});



    /**
     * Creates the directory (and its parents) with a ".nomedia" file in it, so the media scanner skips it.
     */
    public static void createNoMediaDirectory(String directory) {
        // createDirectory calls mkdirs only when the folder is missing and does not check the
        // result. The marker creation below can therefore still fail with an IOException, which is
        // printed.
        createDirectory(directory);
        try {
            File noMedia = new File(directory, MediaStore.MEDIA_IGNORE_FILENAME);
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
