package unnamed;

/** An ad error: its code, type and message (shown to listeners, reported by {@link EventReporter3#reportBean}). */
public class ErrorInfo {
    public int code;
    public String type;
    public String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
