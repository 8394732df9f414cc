package unnamed;

import com.talratra.guang.content.base.ContentType;

/** Content of one {@link ContentType}, released by {@link #onDestroy()}. */
public interface TypedContent {
    ContentType getType();

    void onDestroy();
}
