package unnamed;

/**
 * A registered ad platform ({@link AdSourceManager#registerSourceInfo}): its key, names and ids,
 * the SDK initialiser class ({@link AdLifecycle}) and the loader factory class
 * ({@link AdLoaderFactory2}) the engine instantiates for it.
 */
public class AdSourceInfo {
    public String key;
    public String name;
    public int sourceId;
    public String appId;
    public int targetCode;
    public String targetName;
    public Class<?> sdkClass;
    public Class<?> loaderClass;
    public Class<?> factoryClass;

    public String getKey() {
        return key;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return name;
    }
}
