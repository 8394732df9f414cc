package unnamed;

/**
 * The shared worker pool under the name some callers use: {@link BackgroundExecutor2}.
 */
public class BackgroundExecutor3 {

    public static BackgroundExecutor2 getInstance() {
        return BackgroundExecutor2.getInstance();
    }
}
