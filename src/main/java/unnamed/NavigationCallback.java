package unnamed;

/**
 * Told when a pending web navigation of the {@link NavigationManager} is taken up.
 */
public interface NavigationCallback {
}
