package unnamed;

/** An event the host screens subscribe to (EventBusIndex). */
public class UpdateTitleEvent {
}
