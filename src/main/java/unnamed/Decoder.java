package unnamed;

/** Decoder of a content page's options ({@link Options#getDecoder()}). */
public interface Decoder {
}
