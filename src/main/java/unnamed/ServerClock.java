package unnamed;

/**
 * Instance view of the server clock kept by {@link ServerClock2}.
 */
public class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public void setServerTime(long serverTime) {
        ServerClock2.setServerTime(serverTime);
    }

    public long now() {
        return ServerClock2.getServerTime();
    }

    public long currentMillis() {
        return now();
    }
}
