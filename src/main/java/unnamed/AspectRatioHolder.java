/*
 * Holds a width-to-height ratio that subclasses read from the public field after setAspectRatio
 * stores it unchanged.
 */
package unnamed;

public abstract class AspectRatioHolder implements AspectRatioSetter {
    /**
     * Equals 16/9, the ratio of a widescreen frame.
     */
    public static final float DEFAULT_ASPECT_RATIO = 1.77777777777778f;
    /**
     * Starts at 0f, not the default above, until setAspectRatio is called.
     */
    public float aspectRatio;

    @Override
    public void setAspectRatio(float f) {
        long startTime = System.currentTimeMillis();
        this.aspectRatio = f;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
