package unnamed;

import java.util.List;

/** Told what the search presenter loaded: history, tips, results and the two recommended lists. */
public interface SearchCallback {
    void searchRecordListCallback(List<String> records);

    void searchDramaTipCallback(List<DramaItem> dramaList);

    void searchDramaResultCallback(List<DramaItem> dramaList);

    void allSeeDramaListCallback(List<DramaItem> dramaList);

    void guestYouLikeDramaListCallback(List<DramaItem> dramaList);
}
