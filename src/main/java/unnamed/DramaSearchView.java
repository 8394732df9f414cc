package unnamed;

/** The search screen, as its presenter reaches it. */
public interface DramaSearchView extends SearchCallback {
}
