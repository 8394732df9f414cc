package unnamed;

/** The splash timeout (seconds) the server sets for one user group. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
