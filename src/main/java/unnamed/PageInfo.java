/*
 * Holds one mutable record of ten values: two longs, two ints, a title string, an AdPositionConfig
 * reference, three flags and a size. Each value sits behind a plain getter and setter, and
 * value-based equals, hashCode and toString are built over all ten. Every accessor wraps its
 * single read or write in the same block: it samples System.currentTimeMillis before and after,
 * and prints the elapsed milliseconds with a decoded suffix only past a fixed threshold. That
 * block never changes what is stored or returned. equals, hashCode and toString read through the
 * getters, so each field read repeats the check. Fields keep Java defaults (zero, false, null)
 * until set, and no call order is required.
 */
package unnamed;

public class PageInfo {
    private long serial;
    private long timestamp;
    private int offset;
    private int priority;
    private String title;
    /**
     * Compared and hashed through AdPositionConfig's own equals and hashCode, so that class
     * decides when two records match on this value.
     */
    private AdPositionConfig metadata;
    /**
     * Only this field is volatile, so isReady sees the latest setReady from any thread; the other
     * fields carry no such visibility guarantee and need outside synchronization if shared across
     * threads.
     */
    private volatile boolean ready;
    private boolean dirty;
    private boolean visible;
    private int size;

    /**
     * Stores any int, including zero and negatives; no range check is made.
     */
    public void setSize(int size) {
        // The start and end stamps bracket the assignment, and their difference is wall-clock
        // milliseconds used only for the print check below.
        long startTime = System.currentTimeMillis();
        this.size = size;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        // Prints to standard out only when the elapsed time is strictly greater than this fixed
        // threshold; at or below it nothing happens.
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the volatile field once into a local, so the returned value is the one seen at that
     * read even if another thread writes during the timing check.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; equals and hashCode handle a null title without dereferencing it.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setDirty(boolean dirty) {
        long startTime = System.currentTimeMillis();
        this.dirty = dirty;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Compares all ten values, primitives first and then title and metadata, and returns false at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        boolean returnStatement;
        // The same reference short-circuits to true without reading any field.
        if (o == this) {
            returnStatement = true;
        } else if (!(o instanceof PageInfo)) {
            returnStatement = false;
        } else {
            PageInfo other = (PageInfo) o;
            // Asks the other object rather than this one, so a subclass whose canEqual refuses a
            // plain PageInfo makes both a.equals(b) and b.equals(a) false, keeping equality
            // symmetric.
            if (!other.canEqual(this)) {
                returnStatement = false;
            } else if (getSerial() != other.getSerial()) {
                returnStatement = false;
            } else if (getTimestamp() != other.getTimestamp()) {
                returnStatement = false;
            } else if (getOffset() != other.getOffset()) {
                returnStatement = false;
            } else if (getPriority() != other.getPriority()) {
                returnStatement = false;
            } else if (isReady() != other.isReady()) {
                returnStatement = false;
            } else if (isDirty() != other.isDirty()) {
                returnStatement = false;
            } else if (isVisible() != other.isVisible()) {
                returnStatement = false;
            } else if (getSize() != other.getSize()) {
                returnStatement = false;
            } else {
                Object this$title = getTitle();
                Object other$title = other.getTitle();
                // Two null titles count as equal and one null against one non-null does not;
                // otherwise String.equals decides. For example, null against "" gives false.
                if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                    returnStatement = false;
                } else {
                    Object this$metadata = getMetadata();
                    Object other$metadata = other.getMetadata();
                    // Metadata follows the same null rule, and reaching the final else means all
                    // ten values matched.
                    if (this$metadata == null ? other$metadata != null : !this$metadata.equals(other$metadata)) {
                        returnStatement = false;
                    } else {
                        returnStatement = true;
                    }
                }
            }
        }
        // The timing check runs after the result is fixed, so it cannot alter which branch was
        // taken.
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnStatement;
    }

    /**
     * Mixes the same ten values that equals compares, so equal records get equal hashes. Every
     * input is mutable, so changing a field after putting the object in a hash-based collection
     * leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Starts at 1 and multiplies by 59 before adding each part; int overflow wraps silently.
        int result = 1;
        long $serial = getSerial();
        // Folds a long into an int by XORing its high 32 bits onto the low 32 and keeping the low
        // half. For serial = (1L << 32) | 5, the high half 1 XOR the low half 5 gives 4, so 4 is
        // added.
        result = result * 59 + (int) ($serial >>> 32 ^ $serial);
        long $timestamp = getTimestamp();
        result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * 59 + getOffset();
        result = result * 59 + getPriority();
        // Each flag adds 79 when true and 97 when false, so flipping one flag changes that step's
        // addend by 18.
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isDirty() ? 79 : 97);
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + getSize();
        Object $title = getTitle();
        // A null reference adds 43 in place of a hashCode, matching equals treating two nulls as
        // equal.
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $metadata = getMetadata();
        result = result * 59 + ($metadata == null ? 43 : $metadata.hashCode());
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean result = dirty;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the full 64-bit value; only hashCode narrows it to 32 bits.
     */
    public long getSerial() {
        long startTime = System.currentTimeMillis();
        long result = serial;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int result = offset;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever long a caller set; nothing in this class fills it from the clock, unlike
     * the local start and end stamps.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the given reference itself, not a copy; null is accepted and handled by equals,
     * hashCode and toString.
     */
    public void setMetadata(AdPositionConfig metadata) {
        long startTime = System.currentTimeMillis();
        this.metadata = metadata;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = size;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setOffset(int offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The volatile write publishes the flag to later isReady calls on other threads. A thread that
     * reads ready and sees the new flag also sees field writes made before this call.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdPositionConfig getMetadata() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = metadata;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any PageInfo, subclasses included; equals consults this method on the other object,
     * so a subclass can override it to narrow what it matches.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof PageInfo;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setSerial(long serial) {
        long startTime = System.currentTimeMillis();
        this.serial = serial;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds text from decoded pieces interleaved with the values in the order serial, timestamp,
     * offset, priority, title, metadata, ready, dirty, visible, size, which differs from the field
     * declaration order.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation renders a null title or metadata as the text null instead of
        // throwing, and calls metadata's own toString otherwise.
        String returnValue = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSerial() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getOffset() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPriority() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getMetadata() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isDirty() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isVisible() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The elapsed time here covers all the decode and getter calls, and each getter has
        // already run its own nested timing check.
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715239180031L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }
}
