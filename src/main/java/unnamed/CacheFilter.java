package unnamed;

/**
 * Which urls the web-view cache may keep.
 */
public interface CacheFilter {

    boolean accept(String url);
}
