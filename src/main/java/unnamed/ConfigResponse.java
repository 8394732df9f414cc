package unnamed;

import java.util.List;

/** The server host lists ({@link JsonModelParser#parseListConfig}) that {@link ContentManager} picks its base URL from. */
public class ConfigResponse {
    public List<String> urls;
    public List<String> preloadUrls;
    public List<String> cacheUrls;
}
