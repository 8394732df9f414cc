package unnamed;

/** The sub-config of a session config: whether the answer was handled and after what delay. */
public class ResponseHandler {
    public boolean handled;
    public long delayMillis;
}
