package unnamed;

/** One episode page of the in-house player: its video and cover addresses and the episode it plays. */
public class EpisodeItem {
    public String videoUrl;
    public String coverUrl;
    public int episodeNo;
    public DramaItem.Episode episode;
    public final EpisodeInfo episodeInfo = new EpisodeInfo();

    /** Play options of the episode page. */
    public static class EpisodeInfo {
        /** Set when the episode's video is not to be fetched ahead. */
        public boolean preloadDisabled;
    }
}
