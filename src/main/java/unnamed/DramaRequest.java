package unnamed;

/**
 * What the play screen asks a movie ticket for: the drama, the episode, the episode count, the
 * source and position of the unlock, and the ad's id.
 */
public class DramaRequest {
    public String dramaId;
    public int episode;
    public int episodeCount;
    public String source;
    public String cid;
    public int position;
}
