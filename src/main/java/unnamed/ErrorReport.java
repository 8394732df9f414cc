package unnamed;

/** An error the engine reports ({@code EventReporter3.reportBean}): where, what, and the data involved. */
public class ErrorReport {
    public String tag;
    public String key;
    public String message;
    public String content;
}
