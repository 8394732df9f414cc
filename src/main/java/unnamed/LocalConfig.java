/*
 * Persists one string value through a PrefsStore bound to the application context: getValue reads
 * it and setValue writes it, both under the same fixed key.
 */
package unnamed;

public class LocalConfig {

    /**
     * The store is created once for each LocalConfig instance, when the instance is built, so
     * AppContext.getApplication() is resolved then and not on each read or write.
     */
    private final PrefsStore store = new PrefsStore(AppContext.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
