/*
 * Holds the settings of one ad slot (slot id, enable flag, weight, priority, visibility, title,
 * label, source type, tag and url) as plain mutable fields reached through getters and setters.
 * Every accessor follows the same pattern. It reads System.currentTimeMillis before and after its
 * single field read or write, then runs a threshold check on the difference that may print it
 * together with a string from StringDecoder.decode. No setter validates its argument, so nulls and
 * any numeric value are stored as given. The class has no locking, so sharing one instance across
 * threads needs outside synchronization.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig3 {

    /**
     * Stays null until setSlotId is called; nothing here checks for an empty or duplicate id.
     */
    private String slotId;
    /**
     * Boxed Boolean, so it has three states: null until set, then true or false. A caller that
     * unboxes getEnabledFlag() before any set gets a NullPointerException.
     */
    private Boolean enabledFlag;
    /**
     * Defaults to 0.0, and setWeight accepts any double, including negative values or NaN, without
     * a range check.
     */
    private double weight;
    /**
     * Defaults to 0 and is stored unchecked by setPriority.
     */
    private int priority;
    /**
     * Starts true, so a freshly built config counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private String title;
    private String label;
    // Ad source type
    private AdSourceType adSourceType;
    private String tag;
    private String url;
    private int errorCode = 0;

    // Ad state/status code
    public interface StatusCode {
        /**
         * Plain int constants rather than an enum, so any int can be passed where a status is
         * expected. IDLE is 0, the same value errorCode starts with.
         */
        int SUCCESS = 1;
        int FAILURE = -1;
        int IDLE = 0;
    }

    public double getWeight() {
        
        // The start time is taken before the single field access and compared afterwards; every
        // getter and setter below repeats this same sequence.
        long startTime = System.currentTimeMillis();
        double result = weight;
        
        long elapsed = System.currentTimeMillis() - startTime;
        // The print branch runs only when the measured gap exceeds this fixed millisecond
        // threshold; the field value is returned either way.
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
// Returns the value captured before the timing check, so the check cannot change what the caller
// receives.
return result;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        long startTime = System.currentTimeMillis();
        // A null argument is stored as-is and later returned by getEnabledFlag.
        this.enabledFlag = enabledFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        // Stores the reference without trimming or null checks.
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Returns null if setTitle was never called.
        String result = title;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        // No format check is made on the url; any string, including null, is kept.
        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        // Replaces the previous id outright; there is no guard against changing it after use.
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public Boolean getEnabledFlag() {
        long startTime = System.currentTimeMillis();
        // Returns null if setEnabledFlag was never called or was given null.
        Boolean result = enabledFlag;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        long startTime = System.currentTimeMillis();
        // Stores the reference itself; a null here comes back unchanged from getAdSourceType.
        this.adSourceType = adSourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        // Any double is accepted, so callers that weight slots must handle zero or negative values
        // themselves.
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = adSourceType;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        // Stored without bounds, so both negative and very large priorities are kept.
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // Returns null until setSlotId has been called.
        String result = slotId;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = url;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        // Overwrites the default of true.
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public boolean getVisible() {
        long startTime = System.currentTimeMillis();
        // Uses a get prefix on a primitive boolean and returns the stored flag, which is true
        // unless setVisible(false) was called.
        boolean result = visible;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179858L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }
}
