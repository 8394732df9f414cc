// Stand-in for the Kuaishou content SDK's drama (tube) pages (not served by any registry): only the members this
// app calls. It stands for the maker's content service: requests answer through the callers' callbacks, pages are
// plain views that play the drama the caller hands them; it invents no dramas.
package com.kwad.sdk.api.tube;

/** A drama of a tube list, as the content service describes it. */
public class KSTubeChannelData {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
