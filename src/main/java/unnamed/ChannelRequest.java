package unnamed;

/** Asks the news provider for the channels of one content type and app. */
public class ChannelRequest {
    public String type;
    public String appId;
}
