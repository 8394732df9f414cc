package unnamed;

/**
 * {@link ServerClock} under the name some callers use.
 */
public class Clock extends ServerClock {
}
