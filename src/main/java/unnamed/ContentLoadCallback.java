package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** Told when a content source and its channels are loaded, or why they were not (the Baidu content page's load style). */
public interface ContentLoadCallback extends ContentLoadListener {
    void onLoaded(@NonNull ContentSource loader, List<String> channels);

    void onLoadedError(String message);
}
