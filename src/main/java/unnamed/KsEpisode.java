package unnamed;

/** An episode on a Kuaishou drama page, in the app's terms: the episode and the drama (tube) it belongs to. */
public class KsEpisode {
    public String id;
    public int position;
    public long videoDuration;
    public RequestBuilder tube;
    /** The content SDK's own item. */
    public Object rawItem;

    /** The drama (tube) of the episode. */
    public static class RequestBuilder {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean finished;
        public boolean locked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }
}
