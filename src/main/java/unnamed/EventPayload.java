package unnamed;

/**
 * Marks the event beans that are written out as JSON (see {@link JsonFieldFilter}).
 */
public interface EventPayload {
}
