package unnamed;

/**
 * {@link ServerClock2} under the name some callers use.
 */
public class ClockUtil extends ServerClock2 {
}
