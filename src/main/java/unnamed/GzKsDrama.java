package unnamed;

/**
 * A Kuaishou drama as the drama screens carry it: the tube (drama) data and the episode the
 * Kuaishou content page is on.
 */
public class GzKsDrama {

    public RequestBuilder2 requestBuilder;

    public Episode episode;
    /** How long the episode plays, in milliseconds. */
    public long duration;

    /** The tube (drama) data. */
    public static class RequestBuilder2 {
        public long id;
        public String dramaName;
        public String coverUrl;
        public String recommendation;
        public int totalEpisodes;
        public int currentEpisode;
    }

    /** The episode the content page plays. */
    public static class Episode {
        public long dramaId;
        public int episodeIndex;
        public String title;
        public boolean locked;
        public int heatNum;
    }
}
