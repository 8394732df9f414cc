/*
 * Groups string constants into nested interfaces for setting keys and cache keys, with each value
 * decoded once at class initialization.
 */
package unnamed;

public interface StringKeys3 {

    interface SettingKeys {
        String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

        interface SettingDetailKeys {
            String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    interface CacheKeys {
        String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

        interface NestedKeys {
            String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }
}
