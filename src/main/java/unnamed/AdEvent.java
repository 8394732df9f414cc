package unnamed;

/** An event of the engine handed to {@link AdEventListener#onAdEvent}; it carries no data the code reads. */
public class AdEvent {
}
