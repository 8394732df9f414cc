package unnamed;

/** The Kuaishou player fragment as its presenter sees it: the page does its work through the content SDK. */
public interface KSDramaPlayView {
}
