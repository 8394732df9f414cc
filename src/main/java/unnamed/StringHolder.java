package unnamed;

/**
 * An immutable ContentInfo that holds the one string given at construction.
 */
public class StringHolder implements ContentInfo {
    private final String value;

    public StringHolder(String value2) {
        this.value = value2;
    }

    public String getValue() {
        return this.value;
    }
}
