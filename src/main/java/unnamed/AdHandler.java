package unnamed;

/** The type of the handler class the ad SDK config names ({@link AdConfig6#getHandlerClass()}). */
public interface AdHandler {
}
