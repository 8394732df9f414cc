package unnamed;

/** EventBus event of EventReporter6's submit: 1 sent, 2 answered, 3 failed. */
public class ReportEvent {
    public final int status;

    public ReportEvent(int status) {
        this.status = status;
    }
}
