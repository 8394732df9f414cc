package unnamed;

/**
 * Listens to a web page held by a {@link WebViewHolder}.
 */
public interface WebPageListener {
}
