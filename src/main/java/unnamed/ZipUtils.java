/*
 * Converts between strings and compressed bytes in two formats: a single-entry zip archive
 * (compress and decompress) and a bare deflate stream (deflate and inflate). Each pair encodes and
 * decodes text with the same charsetName, so output from one method round-trips through its
 * partner. Every method returns null on null or empty input or on an error, printing the stack
 * trace rather than throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Empty or null content yields null rather than an empty archive.
     */
    public static byte[] compress(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        ZipOutputStream zos = null;
        try {
            baos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(baos);
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(content.getBytes(charsetName));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Read only after the finally block has closed zos, since closing writes the archive's
        // trailing directory that the bytes would otherwise lack.
        return baos.toByteArray();
    }

    public static String decompress(byte[] data) {
        if (data == null) {
            return null;
        }
        String content = null;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;
        ZipInputStream zis = null;
        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(data);
            zis = new ZipInputStream(bais);
            // Only the first entry is read; any further entries are ignored.
            zis.getNextEntry();
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = zis.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            // Stays null if an IOException occurs, so the method then returns null.
            content = baos.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    public static String inflate(byte[] data, int bufferSize, boolean nowrap) {
        if (data == null) {
            return null;
        }
        try {
            // nowrap true expects raw deflate data without the zlib header and checksum, matching
            // deflate called with the same flag.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            byte[] outData = new byte[2955];
            // A single inflate call; the result is trimmed to the count of bytes actually
            // produced, and any exception, including a malformed stream, yields null.
            int count = decompresser.inflate(outData);
            decompresser.end();
            outData = Arrays.copyOf(outData, count);
            return new String(outData, charsetName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] deflate(String originData, int level, boolean nowrap) {
        if (TextUtils.isEmpty(originData)) {
            return null;
        }
        try {
            byte[] originDatas = originData.getBytes(charsetName);
            // Output buffer is the input length plus 10 plus a quarter rounded up, e.g. 100 bytes
            // gives 100 + 10 + 25 = 135.
            int bufferSize = originDatas.length + 10 + ((Double) Math.ceil(originDatas.length * 0.25f)).intValue();
            byte[] outputByte = new byte[bufferSize];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(originDatas);
            // finish is called before deflate so that one call compresses all input and emits the
            // stream end.
            compresser.finish();
            int offset = compresser.deflate(outputByte);
            compresser.end();
            outputByte = Arrays.copyOf(outputByte, offset);
            return outputByte;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
