/*
 * Holds one set of request settings (description, count, label, active flag, title, score, per-key
 * scores, mode and a callback handle) and assembles it through the nested AdRequestOptions. A
 * caller gets an options object from builder(), sets values with the chained with-methods, then
 * calls build(), which creates a new instance and passes each option through the matching static
 * setter. Static helpers map the four state constants to labels and test a value for the active
 * state. Every method also times its own body with System.currentTimeMillis() and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;

/**
 * Instances are normally filled by AdRequestOptions.build(); each field has a getter, and the
 * static setters are the only writers shown.
 */
public class AdRequestBuilder {
  /**
   * These four values are what stateLabel recognises; isModeActive compares mode against the
   * literal 1, which equals STATE_ACTIVE.
   */
  public static final int STATE_NONE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_PAUSED = 2;
  public static final int STATE_CLOSED = 3;
  private String description;
  private int count;
  private String label;
  private boolean active;
  private String title;
  /**
   * Boxed, so it stays null when never set, unlike the primitive count, mode and active, which
   * default to 0, 0 and false.
   */
  private Double score;
  /**
   * Gates hasScores and hasNoScores: both return false unless mode is 1.
   */
  private int mode;
  /**
   * Stored by reference as passed in, so later changes to the caller's map are visible through
   * getScores.
   */
  private Map<String, Double> scores;
  private AdCallback handle;

  /**
   * Returns the label for the given state, or an empty string for an unknown state.
   */
  public static String stateLabel(int label) {
    // Taken before the branches so that each of the five return paths measures the same span from
    // entry.
    long startTime = System.currentTimeMillis();

    // The four tests run in sequence, and each known state returns its own decoded string.
    if (label == STATE_NONE) {
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      // Elapsed milliseconds since entry; the print below runs only when this exceeds the fixed
      // threshold, otherwise the method returns with no output.
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    if (label == STATE_ACTIVE) {
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    if (label == STATE_PAUSED) {
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    if (label == STATE_CLOSED) {
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    // Reached only by a value matching none of the four constants, for example 7 or -1, which gets
    // an empty string.
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * The setters are static and take the instance explicitly, and build() in the nested class calls
   * them this way. Each one returns the value it stored rather than the target, so calls cannot be
   * chained.
   */
  public static String setDescription(AdRequestBuilder target, String description) {
    long startTime = System.currentTimeMillis();

    // Plain assignment with no check, so null is stored as given.
    target.description = description;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return description;
  }

  /**
   * AdRequestOptions has a private constructor, so code outside this class obtains an options
   * object only through this method. Each call returns a fresh one with default values.
   */
  public static AdRequestOptions builder() {
    long startTime = System.currentTimeMillis();

    AdRequestOptions returnVal0 = new AdRequestOptions();
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public static Double setScore(AdRequestBuilder target, Double score) {
    long startTime = System.currentTimeMillis();

    // Accepts null, which getScore then returns as null.
    target.score = score;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return score;
  }

  public static String setLabel(AdRequestBuilder target, String label) {
    long startTime = System.currentTimeMillis();

    target.label = label;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return label;
  }

  public static int setCount(AdRequestBuilder target, int count) {
    long startTime = System.currentTimeMillis();

    // Any int is accepted, including zero and negatives.
    target.count = count;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return count;
  }

  /**
   * For example, 1 gives true and 2 (STATE_PAUSED) gives false. Unlike isModeActive, this tests an
   * argument and not the instance's mode.
   */
  public static boolean isStateActive(int i1) {
    long startTime = System.currentTimeMillis();

    boolean returnVal0 = i1 == STATE_ACTIVE;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public static boolean setActive(AdRequestBuilder target, boolean active) {
    long startTime = System.currentTimeMillis();

    target.active = active;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return active;
  }

  public static Map setScores(AdRequestBuilder target, Map scores) {
    long startTime = System.currentTimeMillis();

    // The map is assigned without copying, so the builder's map and this instance share one
    // object.
    target.scores = scores;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return scores;
  }

  public static int setMode(AdRequestBuilder target, int mode) {
    long startTime = System.currentTimeMillis();

    // No range check, so values outside the four state constants are stored too; only 1 makes
    // isModeActive true.
    target.mode = mode;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mode;
  }

  public static AdCallback setHandle(AdRequestBuilder target, AdCallback Handle) {
    long startTime = System.currentTimeMillis();

    target.handle = Handle;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return Handle;
  }

  public static String setTitle(AdRequestBuilder target, String title) {
    long startTime = System.currentTimeMillis();

    target.title = title;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return title;
  }

  /**
   * Returns null when build() ran without withTitle.
   */
  public String getTitle() {
    long startTime = System.currentTimeMillis();

    String returnVal0 = title;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * True when the mode is active but no scores are set.
   */
  public boolean hasNoScores() {
    long startTime = System.currentTimeMillis();

    // Traced: mode 1 with scores null gives true; mode 1 with an empty map gives true; mode 1 with
    // one entry gives false; mode 0 gives false whatever the map holds. The null test
    // short-circuits before size() is called.
    boolean returnVal0 = isModeActive() && (getScores() == null || getScores().size() == 0);
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public String getDescription() {
    long startTime = System.currentTimeMillis();

    String returnVal0 = description;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public String getLabel() {
    long startTime = System.currentTimeMillis();

    String returnVal0 = label;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * Reflects only the active flag; it is independent of mode and of isModeActive.
   */
  public boolean isActive() {
    long startTime = System.currentTimeMillis();

    boolean returnVal0 = active;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * May be null, so unboxing the result into a double would throw when no score was set.
   */
  public Double getScore() {
    long startTime = System.currentTimeMillis();

    Double returnVal0 = score;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public int getMode() {
    long startTime = System.currentTimeMillis();

    int returnVal0 = mode;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * True when the mode is active and at least one score is set.
   */
  public boolean hasScores() {
    long startTime = System.currentTimeMillis();

    // With mode 1 this is exactly the negation of hasNoScores. With any other mode both return
    // false, so a false here does not imply that no scores exist.
    boolean returnVal0 = isModeActive() && (getScores() != null && getScores().size() != 0);
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public Map<String, Double> getScores() {
    long startTime = System.currentTimeMillis();

    Map<String, Double> returnVal0 = scores;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * The callback is held as given; this class only stores and returns it.
   */
  public AdCallback getHandle() {
    long startTime = System.currentTimeMillis();

    AdCallback returnVal0 = handle;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * Defaults to 0 when withCount was never called.
   */
  public int getCount() {
    long startTime = System.currentTimeMillis();

    int returnVal0 = count;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  public boolean isModeActive() {
    long startTime = System.currentTimeMillis();

    // Compares with the literal 1 rather than STATE_ACTIVE; the two hold the same value.
    boolean returnVal0 = mode == 1;
    long currentTimeStam = System.currentTimeMillis() - startTime;
    if (currentTimeStam > 1715239179853L) {
      System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnVal0;
  }

  /**
   * Mutable collector of values for one build. Its fields mirror the outer class, and unset ones
   * keep Java defaults: null for the object fields, 0 for mode and count, false for active.
   */
  public static final class AdRequestOptions {

    private String description;
    private int mode;
    private String label;
    /**
     * Written out as false, which matches the default a boolean field would get anyway.
     */
    private boolean active = false;
    private String title;
    private Double score;
    private Map<String, Double> scores;
    private AdCallback handle;
    private int count;

    /**
     * Each with-method returns this for chaining. Calling one twice keeps the last value, for
     * example withCount(3).withCount(5) builds with count 5.
     */
    public AdRequestOptions withActive(boolean active) {
      long startTime = System.currentTimeMillis();

      this.active = active;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * A mode never set stays 0, which equals STATE_NONE, so the built instance reports
     * isModeActive false.
     */
    public AdRequestOptions withMode(int mode) {
      long startTime = System.currentTimeMillis();

      this.mode = mode;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public AdRequestOptions withDescription(String description) {
      long startTime = System.currentTimeMillis();

      this.description = description;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public AdRequestOptions withScore(Double score) {
      long startTime = System.currentTimeMillis();

      this.score = score;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Keeps the caller's map reference; build() passes that same reference on.
     */
    public AdRequestOptions withScores(Map<String, Double> scores) {
      long startTime = System.currentTimeMillis();

      this.scores = scores;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public AdRequestOptions withCount(int count) {
      long startTime = System.currentTimeMillis();

      this.count = count;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public AdRequestOptions withTitle(String title) {
      long startTime = System.currentTimeMillis();

      this.title = title;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public AdRequestOptions withLabel(String label) {
      long startTime = System.currentTimeMillis();

      this.label = label;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Creates a new instance on every call, so one options object can build several. Those
     * instances share the same scores map and handle objects but get their own copies of the
     * primitive and String field values.
     */
    public AdRequestBuilder build() {
      long startTime = System.currentTimeMillis();

      final AdRequestBuilder returnVal0 = new AdRequestBuilder();
      // The order of these calls does not matter, because each setter writes a different field and
      // reads no other.
      AdRequestBuilder.setHandle(returnVal0, handle);
      setScore(returnVal0, score);
      setScores(returnVal0, scores);
      setCount(returnVal0, count);
      setDescription(returnVal0, description);
      setLabel(returnVal0, label);
      setTitle(returnVal0, title);
      setMode(returnVal0, mode);
      setActive(returnVal0, active);
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return returnVal0;
    }

    /**
     * Unlike the other with-methods this assigns without this., which works because the parameter
     * name differs from the field in case.
     */
    public AdRequestOptions withHandle(AdCallback Handle) {
      long startTime = System.currentTimeMillis();

      handle = Handle;
      long currentTimeStam = System.currentTimeMillis() - startTime;
      if (currentTimeStam > 1715239179853L) {
        System.out.println(currentTimeStam + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }


    /**
     * Private, so inside the shown code only builder() creates options objects.
     */
    private AdRequestOptions() {
    }
  }
}
