package unnamed;

/** A remote-config event the SDK reports ({@link SdkConfigImpl#parseRemoteConfig}, {@code EventReporter3.reportBean}). */
public class ReportParams {
    public String eventName;
    public String message;
    public String errorCode;
}
