package unnamed;

/**
 * What the app hands the ad service at start: the activity the splash opens and the launch settings.
 */
public class AdRequest2 {

    public Class<?> activityClass;
    public String sceneCode;
    public boolean sourceId;
    public String tagName;
    public StateFlags flags;
}
