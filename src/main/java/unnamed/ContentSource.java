/*
 * Declares a content source that loads content for a label through a callback and builds a
 * Fragment for that label, extending a typed-content contract. EmptyContentSource is a do-nothing
 * implementation that can stand in wherever a ContentSource is required. It reports an unknown
 * type, never calls the listener, returns a plain new Fragment and holds no state. Each of its
 * methods only takes two clock readings around its work and prints when the difference passes a
 * fixed threshold, so none of them affects callers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容源
 */
public interface ContentSource extends TypedContent {

    /**
     * @param contentLabel 内容 label
     * @param listener     返回内容接口
     */
    void loadContent(String contentLabel, ContentCallback listener);

    /**
     * 获取 Fragment
     *
     * @param contentLabel 内容 label
     * @return {@link Fragment}
     */

    Fragment createFragment(String contentLabel);

    /**
     * Final and stateless, so any number of instances behave the same; callers waiting on
     * loadContent get no result and no error.
     */
    final class EmptyContentSource implements ContentSource {

        /**
         * Always answers ContentType.UNKNOWN, so code that branches on type falls into its unknown
         * case for this source.
         */
        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis(); 
            ContentType contentType = ContentType.UNKNOWN;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime; 
            if (duration > 1715239185339L) { 
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
            }
            return contentType;
        }

        /**
         * The listener is never called, not even with an error, so a caller must not depend on a
         * callback arriving.
         */
        @Override
        public void loadContent(String contentLabel, ContentCallback listener) {
            long startTime = System.currentTimeMillis(); 
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime; 
            if (duration > 1715239185339L) { 
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
            }
        }

        /**
         * Returns a new, empty Fragment on every call, whatever the label, so two calls never
         * share an instance.
         */
        @Override
        public Fragment createFragment(String contentLabel) {
            long startTime = System.currentTimeMillis(); 
            Fragment fragment = new Fragment();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime; 
            if (duration > 1715239185339L) { 
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
            }
            return fragment;
        }

        /**
         * Has nothing to release, because the class keeps no fields.
         */
        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis(); 
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime; 
            if (duration > 1715239185339L) { 
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); 
            }
        }
    }
}
