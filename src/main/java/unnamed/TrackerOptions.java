package unnamed;

/** Options ActivityLifecycleTracker may be made with; it has none of its own yet. */
public class TrackerOptions {
}
