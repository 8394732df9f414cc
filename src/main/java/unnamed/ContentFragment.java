/*
 * Declares content that binds a ContentConfig, exposes a Fragment and takes visibility hints, and
 * nests a no-op fallback implementation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentFragment extends TypedContent {

    void bindContent(ContentConfig content);

    Fragment getFragment();

    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Fallback that reports UNKNOWN and ignores binding, destroy and visibility calls.
     */
    final class DefaultContentFragment implements ContentFragment {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void bindContent(ContentConfig content) {

        }

        @Override
        public Fragment getFragment() {
            // Nothing is cached, so two calls give two distinct empty Fragments.
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {

        }
    }
}
