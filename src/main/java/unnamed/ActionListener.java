package unnamed;

/** Listener of a content action ({@link ActionConfig#getListener()}). */
public interface ActionListener extends ContentLoadListener {
}
