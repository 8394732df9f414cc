package unnamed;

/** Posted when the app comes to the foreground (1) or goes to the background (2). */
public class ForegroundEvent {

    public final int state;

    public ForegroundEvent(int state) {
        this.state = state;
    }
}
