/*
 * Holds one ad click for JSON mapping with Gson: the advertised app's package name, an ad name and
 * the click time in epoch milliseconds. The getters and setters read and write the fields
 * directly. isClickExpired compares the stored time with the current clock to decide whether the
 * click is at least three days old.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    /**
     * Gson reads and writes this field under the key adAppPackageName.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    /**
     * Without an annotation, Gson maps this field by its own name.
     */
    private String adName;

    /**
     * Milliseconds since the epoch, the same scale as System.currentTimeMillis, which
     * isClickExpired relies on.
     */
    @SerializedName("clickTime")
    private long clickTime;

    public void setAdAppPackageName(String adAppPackageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public long getClickTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any value is stored unchecked; a time in the future makes the elapsed time in
        // isClickExpired negative, so the click reads as not expired.
        this.clickTime = clickTime;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isClickExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // Expired once three days have passed since the click.
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expired;
    }

    public String getAdName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adName = this.adName;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adName;
    }

    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = this.adAppPackageName;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return packageName;
    }

    public void setAdName(String adName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adName = adName;
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows only the package name and click time; adName is left out.
        String result = StringDecoder.decode(new byte[0], new byte[0]) + this.adAppPackageName + '\'' + StringDecoder.decode(new byte[0], new byte[0]) + this.clickTime + '}';
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179964L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
