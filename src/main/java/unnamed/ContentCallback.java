package unnamed;

import java.util.List;

/** Told the items of one channel, or why they could not be loaded. */
public interface ContentCallback {
    void onLoadedContent(String channel, List<ContentItem> items);

    void onLoadedContentError(String message);
}
