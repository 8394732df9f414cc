package unnamed;

/** A service that hands out the SDK's core configuration. */
public interface Provider {
}
