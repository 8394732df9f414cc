package unnamed;

/** Converter of a content page's options ({@link Options#getConverter()}). */
public interface Converter extends ContentLoadListener {
}
