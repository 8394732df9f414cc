/*
 * Holds the state of one response record in plain fields, read and written through getter and
 * setter pairs, plus a few methods that derive values from those fields. setStatus stores an
 * HTTP-style status and picks a category number from it, getElapsed and computeDuration subtract
 * stored timestamps, and formatCode turns an int code into text. Every method reads
 * System.currentTimeMillis before and after its work and prints the difference, joined to text
 * from StringDecoder.decode, only when that difference exceeds a large fixed threshold. The value
 * returned or stored is the same whether or not that print happens. No method is synchronized, and
 * no call order is enforced, but the derived methods only give meaningful numbers after the fields
 * they read have been set.
 */
package unnamed;

/**
 * There is no constructor, so a new instance starts with numeric fields at zero, booleans false
 * and every object field, expiresAt and approved included, null; each getter returns that default
 * until its setter runs.
 */
public class ApiResponse2 {

    /**
     * Marks an absent code; formatCode renders it as the text "-1".
     */
    public static final int NO_VALUE = -1;
    /**
     * CATEGORY_MISC, CATEGORY_OTHER and the private CATEGORY_DEFAULT all hold 4, so a category of
     * 4 equals any of them; setStatus stores 4 for a status that is neither one of the listed 5xx
     * codes nor 1000 or more.
     */
    public static final int CATEGORY_MISC = 4;
    /**
     * Holds 1, the same value setStatus stores through CATEGORY_UNAVAILABLE for statuses 501, 502,
     * 503, 504, 506 and 507.
     */
    public static final int CATEGORY_RETRYABLE = 1;
    /**
     * CATEGORY_INTERNAL and CATEGORY_SERVER both hold 2, the value setStatus stores through
     * CATEGORY_FALLBACK for 500, 505 and 509.
     */
    public static final int CATEGORY_INTERNAL = 2;
    /**
     * Holds 3, the value setStatus stores through CATEGORY_CLIENT for any status of 1000 or more.
     */
    public static final int CATEGORY_REMOTE = 3;
    /**
     * formatCode tests for this code first and returns the StringDecoder.decode result for it
     * instead of digits.
     */
    public static final int UNKNOWN_CODE = -2;
    public static final int CATEGORY_SERVER = 2;
    public static final int CATEGORY_OTHER = 4;
    /**
     * These private values are used only by setStatus; callers see the outcome through getCategory
     * and can compare it with the public constants that hold the same numbers.
     */
    private static final int CATEGORY_CLIENT = 3;
    private static final int CATEGORY_DEFAULT = 4;
    private static final int CATEGORY_FALLBACK = 2;
    private static final int CATEGORY_UNAVAILABLE = 1;
    private boolean active;
    private String title;
    private String reason;
    /**
     * Boxed so it can be null, giving three states: unset, true and false.
     */
    private Boolean approved;
    private String detail;
    /**
     * Boxed and null until setExpiresAt supplies a value; computeDuration picks its branch on that
     * null.
     */
    private Long expiresAt;
    private int priority;
    private double rate;
    private double weight;
    /**
     * Shared base for getElapsed and computeDuration, which subtract it from stopTime or
     * expiresAt.
     */
    private long startTime;
    private int offset;
    private String message;
    private String token;
    private int attempt;
    private double scale;
    private boolean ready;
    private String source;
    private String host;
    private int count;
    private int limit;
    private String note;
    /**
     * Read only by getElapsed and its own getter.
     */
    private long stopTime;
    /**
     * Holds exactly what setDuration was given; neither getElapsed nor computeDuration writes it.
     */
    private long duration;
    private String uri;
    private String header;
    private int level;
    /**
     * Written either by setCategory directly or by setStatus, which derives it from the status; it
     * stays 0 until one of them runs, a value none of the constants holds.
     */
    private int category;
    private int retryCount;
    private String endpoint;
    private String body;
    /**
     * setHttpStatus writes only this field and leaves category alone, while setStatus writes both.
     */
    private int httpStatus;
    private String label;
    private int severity;
    private String path;
    private String description;

    /**
     * Returns stopTime minus startTime as a plain long subtraction: startTime 1000 and stopTime
     * 1500 yield 500, a stop earlier than the start yields a negative number, and both left unset
     * yield 0.
     */
    public long getElapsed() {
        // Clock reading taken before the work so that the difference after it measures how long
        // the body took.
        long startTs = System.currentTimeMillis();
        long elapsed = stopTime - startTime;
        long endTs = System.currentTimeMillis();
        
        // The difference is printed, followed by the StringDecoder.decode text, only when it
        // exceeds this threshold; elapsed is returned unchanged on both paths.
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return elapsed;
    }

    /**
     * Stores the header as given, null included, with no trimming or validation.
     */
    public void setHeader(String header) {
        long startTs = System.currentTimeMillis();
        this.header = header;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns whatever setCategory or setStatus last stored, or 0 before either has run; after
     * setStatus(503) it returns 1.
     */
    public int getCategory() {
        long startTs = System.currentTimeMillis();
        int result = category;
        long endTs = System.currentTimeMillis();
        
        // The threshold here is one higher than in getElapsed; the check only decides whether to
        // print and never alters result.
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Accepts null, which getApproved hands back unchanged, so callers unboxing it must check
     * first.
     */
    public void setApproved(Boolean approved) {
        long startTs = System.currentTimeMillis();
        this.approved = approved;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Holds 0 until setPriority runs.
     */
    public int getPriority() {
        long startTs = System.currentTimeMillis();
        int result = priority;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields 0.0 until setRate is called.
     */
    public double getRate() {
        long startTs = System.currentTimeMillis();
        double result = rate;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields null until setExpiresAt stores a value; unboxing that null directly into a long would
     * throw NullPointerException.
     */
    public Long getExpiresAt() {
        long startTs = System.currentTimeMillis();
        Long result = expiresAt;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Copies the retries argument into retryCount without bounds checks, so negative counts are
     * kept.
     */
    public void setRetryCount(int retries) {
        long startTs = System.currentTimeMillis();
        this.retryCount = retries;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields null if setMessage was never called.
     */
    public String getMessage() {
        long startTs = System.currentTimeMillis();
        String result = message;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores any int; nothing in the shown code maps severity to the category constants.
     */
    public void setSeverity(int severity) {
        long startTs = System.currentTimeMillis();
        this.severity = severity;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Replaces the previous label; null is stored as is.
     */
    public void setLabel(String label) {
        long startTs = System.currentTimeMillis();
        this.label = label;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Builds the text for a code by testing the two special values first: -2 (UNKNOWN_CODE) yields
     * the StringDecoder.decode result, -1 (NO_VALUE) yields "-1", and any other code yields its
     * decimal digits, so 404 becomes "404" and 0 becomes "0".
     */
    public String formatCode(int code) {
        long startTs = System.currentTimeMillis();
        String result;
        
        // Tested before NO_VALUE; the two values differ, so the order does not change which branch
        // a code takes.
        if (code == UNKNOWN_CODE) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTs = System.currentTimeMillis();
            
            if (endTs - startTs > 1715239180030L) {
                System.out.println(endTs - startTs + 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // Each branch repeats the timing check before its own return, so early returns are
            // measured and may print too.
            return result;
        }
        
        if (code == NO_VALUE) {
            // Gives the same digits String.valueOf(code) would give for -1.
            result = String.valueOf(-1);
            long endTs = System.currentTimeMillis();
            
            if (endTs - startTs > 1715239180030L) {
                System.out.println(endTs - startTs + 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        
        // Covers every remaining code, negative ones included, so -7 gives "-7".
        result = String.valueOf(code);
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public String getHeader() {
        long startTs = System.currentTimeMillis();
        String result = header;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores the endpoint as given, null included.
     */
    public void setEndpoint(String endpoint) {
        long startTs = System.currentTimeMillis();
        this.endpoint = endpoint;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields the base timestamp read by getElapsed and computeDuration, 0 until setStartTime runs.
     */
    public long getStartTime() {
        long startTs = System.currentTimeMillis();
        long result = startTime;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores the path string unchanged.
     */
    public void setPath(String path) {
        long startTs = System.currentTimeMillis();
        this.path = path;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public int getOffset() {
        long startTs = System.currentTimeMillis();
        int result = offset;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Sets the flag that isActive reports.
     */
    public void setActive(boolean active) {
        long startTs = System.currentTimeMillis();
        this.active = active;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores scale with no range check, so negative values or NaN are kept.
     */
    public void setScale(double scale) {
        long startTs = System.currentTimeMillis();
        this.scale = scale;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public void setDescription(String description) {
        long startTs = System.currentTimeMillis();
        this.description = description;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Changing stopTime changes the next getElapsed result; startTime is left as it was.
     */
    public void setStopTime(long stopTime) {
        long startTs = System.currentTimeMillis();
        this.stopTime = stopTime;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns expiresAt minus startTime when an expiry is set, so expiresAt 5000 and startTime
     * 2000 give 3000; with no expiry it returns -1, which is also what a real difference of -1
     * produces, so the result alone cannot tell the two apart.
     */
    public long computeDuration() {
        long startTs = System.currentTimeMillis();
        long result;
        
        // The null test has to come before the subtraction, because unboxing a null Long throws
        // NullPointerException.
        if (expiresAt != null) {
            result = expiresAt - startTime;
            long endTs = System.currentTimeMillis();
            
            if (endTs - startTs > 1715239180030L) {
                System.out.println(endTs - startTs + 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        } else {
            // Value for a missing expiry; neither branch writes the duration field.
            result = -1;
        }
        
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        // Reached only on the no-expiry path, since the expiry branch returns early.
        return result;
    }

    public String getReason() {
        long startTs = System.currentTimeMillis();
        String result = reason;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores the detail text as given.
     */
    public void setDetail(String detail) {
        long startTs = System.currentTimeMillis();
        this.detail = detail;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores rate with no range check.
     */
    public void setRate(double rate) {
        long startTs = System.currentTimeMillis();
        this.rate = rate;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields 0 until setLimit runs; nothing in the shown code compares count against it.
     */
    public int getLimit() {
        long startTs = System.currentTimeMillis();
        int result = limit;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores duration on its own; getElapsed and computeDuration do not read this field.
     */
    public void setDuration(long duration) {
        long startTs = System.currentTimeMillis();
        this.duration = duration;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores host unchanged.
     */
    public void setHost(String host) {
        long startTs = System.currentTimeMillis();
        this.host = host;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores source unchanged.
     */
    public void setSource(String source) {
        long startTs = System.currentTimeMillis();
        this.source = source;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields false until setReady(true) is called.
     */
    public boolean isReady() {
        long startTs = System.currentTimeMillis();
        boolean result = ready;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Overwrites any earlier reason.
     */
    public void setReason(String reason) {
        long startTs = System.currentTimeMillis();
        this.reason = reason;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores the token string as given in a plain field.
     */
    public void setToken(String token) {
        long startTs = System.currentTimeMillis();
        this.token = token;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Passing null puts the record back into the no-expiry state, so computeDuration returns -1
     * again.
     */
    public void setExpiresAt(Long expiresAt) {
        long startTs = System.currentTimeMillis();
        this.expiresAt = expiresAt;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores the uri unchanged.
     */
    public void setUri(String uri) {
        long startTs = System.currentTimeMillis();
        this.uri = uri;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public int getCount() {
        long startTs = System.currentTimeMillis();
        int result = count;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields the stop timestamp read by getElapsed, 0 until set.
     */
    public long getStopTime() {
        long startTs = System.currentTimeMillis();
        long result = stopTime;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Sets the base timestamp that both getElapsed and computeDuration subtract from.
     */
    public void setStartTime(long startTime) {
        long startTs = System.currentTimeMillis();
        this.startTime = startTime;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public void setMessage(String message) {
        long startTs = System.currentTimeMillis();
        this.message = message;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Writes only httpStatus; category keeps its old value, so setStatus is the path that keeps
     * the two fields matched.
     */
    public void setHttpStatus(int status) {
        long startTs = System.currentTimeMillis();
        this.httpStatus = status;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getNote() {
        long startTs = System.currentTimeMillis();
        String result = note;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public String getHost() {
        long startTs = System.currentTimeMillis();
        String result = host;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    // Stores the status code and derives its category from it
    public void setStatus(int status) {
        long startTs = System.currentTimeMillis();
        // Goes through setHttpStatus, so the status is stored the same way as a direct call before
        // the category is chosen; every call to setStatus writes both fields.
        setHttpStatus(status);
        
        // These six codes map to 1, so 503 stores CATEGORY_UNAVAILABLE; a 5xx code not named here
        // or in the next test, such as 508, falls through to 4.
        if (status == 503 || status == 501 || status == 502 || 
            status == 504 || status == 507 || status == 506) {
            setCategory(CATEGORY_UNAVAILABLE);
        } else if (status == 500 || status == 509 || status == 505) {
            // Reached for 500, 505 and 509, storing 2.
            setCategory(CATEGORY_FALLBACK);
        } else if (status >= 1000) {
            // Any status of 1000 or more stores 3, so 1200 gives 3 while 999 gives 4.
            setCategory(CATEGORY_CLIENT);
        } else {
            // Everything else, including 200, 404 and negative values, stores 4.
            setCategory(CATEGORY_DEFAULT);
        }
        
        // Second clock reading taken after the category is set, so the measured span covers both
        // writes.
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getPath() {
        long startTs = System.currentTimeMillis();
        String result = path;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores title, null included.
     */
    public void setTitle(String title) {
        long startTs = System.currentTimeMillis();
        this.title = title;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores priority with no range check.
     */
    public void setPriority(int priority) {
        long startTs = System.currentTimeMillis();
        this.priority = priority;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores limit as given, negatives included.
     */
    public void setLimit(int limit) {
        long startTs = System.currentTimeMillis();
        this.limit = limit;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields 0 until setSeverity runs.
     */
    public int getSeverity() {
        long startTs = System.currentTimeMillis();
        int result = severity;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields 0.0 until setScale runs.
     */
    public double getScale() {
        long startTs = System.currentTimeMillis();
        double result = scale;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Writes the category directly with no check against the constants, so any int is accepted; a
     * later setStatus overwrites it.
     */
    public void setCategory(int category) {
        long startTs = System.currentTimeMillis();
        this.category = category;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getBody() {
        long startTs = System.currentTimeMillis();
        String result = body;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public String getEndpoint() {
        long startTs = System.currentTimeMillis();
        String result = endpoint;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores attempt; it is separate from retryCount, and neither setter updates the other.
     */
    public void setAttempt(int attempt) {
        long startTs = System.currentTimeMillis();
        this.attempt = attempt;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getDescription() {
        long startTs = System.currentTimeMillis();
        String result = description;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Sets the flag that isReady reports.
     */
    public void setReady(boolean ready) {
        long startTs = System.currentTimeMillis();
        this.ready = ready;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getLabel() {
        long startTs = System.currentTimeMillis();
        String result = label;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields the value last passed to setDuration, not a computed span; getElapsed and
     * computeDuration calculate spans from the timestamps instead.
     */
    public long getDuration() {
        long startTs = System.currentTimeMillis();
        long result = duration;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores count as given.
     */
    public void setCount(int count) {
        long startTs = System.currentTimeMillis();
        this.count = count;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Yields the raw status last stored by setHttpStatus or setStatus, or 0 before either runs.
     */
    public int getHttpStatus() {
        long startTs = System.currentTimeMillis();
        int result = httpStatus;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public String getTitle() {
        long startTs = System.currentTimeMillis();
        String result = title;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields 0 until setLevel runs; in the shown code it has no tie to severity or category.
     */
    public int getLevel() {
        long startTs = System.currentTimeMillis();
        int result = level;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public String getSource() {
        long startTs = System.currentTimeMillis();
        String result = source;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields the value from setRetryCount, 0 by default; attempt is kept in a separate field.
     */
    public int getRetryCount() {
        long startTs = System.currentTimeMillis();
        int result = retryCount;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public String getUri() {
        long startTs = System.currentTimeMillis();
        String result = uri;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Stores weight with no range check.
     */
    public void setWeight(double weight) {
        long startTs = System.currentTimeMillis();
        this.weight = weight;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores offset as given.
     */
    public void setOffset(int offset) {
        long startTs = System.currentTimeMillis();
        this.offset = offset;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public String getDetail() {
        long startTs = System.currentTimeMillis();
        String result = detail;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields 0.0 until setWeight runs.
     */
    public double getWeight() {
        long startTs = System.currentTimeMillis();
        double result = weight;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    public void setNote(String note) {
        long startTs = System.currentTimeMillis();
        this.note = note;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores level as given.
     */
    public void setLevel(int level) {
        long startTs = System.currentTimeMillis();
        this.level = level;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores body as given, null included.
     */
    public void setBody(String body) {
        long startTs = System.currentTimeMillis();
        this.body = body;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180030L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Can return null as well as true or false; unboxing the result to boolean without a check
     * throws when it was never set.
     */
    public Boolean getApproved() {
        long startTs = System.currentTimeMillis();
        Boolean result = approved;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields false until setActive(true) is called.
     */
    public boolean isActive() {
        long startTs = System.currentTimeMillis();
        boolean result = active;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields null until setToken runs.
     */
    public String getToken() {
        long startTs = System.currentTimeMillis();
        String result = token;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }

    /**
     * Yields 0 until setAttempt runs.
     */
    public int getAttempt() {
        long startTs = System.currentTimeMillis();
        int result = attempt;
        long endTs = System.currentTimeMillis();
        
        if (endTs - startTs > 1715239180031L) {
            System.out.println(endTs - startTs + 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        
        return result;
    }
}
