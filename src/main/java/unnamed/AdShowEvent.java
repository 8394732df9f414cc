package unnamed;

/**
 * EventBus event: an ad was shown; {@code from} says where.
 */
public class AdShowEvent {

    public final int from;

    public AdShowEvent(int from) {
        this.from = from;
    }
}
