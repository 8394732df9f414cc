// Stand-in for the Kuaishou content SDK's drama (tube) pages (not served by any registry): only the members this
// app calls. It stands for the maker's content service: requests answer through the callers' callbacks, pages are
// plain views that play the drama the caller hands them; it invents no dramas.
package com.kwad.sdk.api.tube;

/** The drama and episode on a content page. */
public class KSTubeData {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int episodeNumber;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public boolean isLocked;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
