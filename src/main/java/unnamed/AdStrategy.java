/*
 * Contract for an ad strategy: an id, tags queried by hasTag and countMatching, an enabled switch,
 * and show and isLoaded for its ad. The four constants are decoded when the interface is
 * initialized.
 */
package unnamed;

import java.util.Set;

public interface AdStrategy {

    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String FLAG_BIT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    void setAdId(String adId);

    String getAdId();

    void addTags(Set<String> tags);

    boolean hasTag(String tag);

    void setEnabled(boolean enabled);

    int countMatching(Set<String> tags);

    void show();

    boolean isLoaded();
}
