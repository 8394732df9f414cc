package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs the session statistics ({@link AdLoadManager}): all at once, or for one loaded ad. */
public interface AdTaskDispatcher {
    void loadAd(AdLoader loader);

    void runAll();
}
