package unnamed;

/**
 * What a screen's title bar shows.
 */
public class TitleBarOptions {
    public String title;
}
