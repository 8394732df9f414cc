package unnamed;

/** Listener a {@link ViewStateHolder} may carry; no member is called on it. */
public interface Callback3 {
}
