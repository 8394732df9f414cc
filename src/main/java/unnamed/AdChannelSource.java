package unnamed;

/** Makes the load channel of a group and says its capacity ({@link ChannelRouter}'s counters). */
public interface AdChannelSource {

    AdChannel createChannel(String gId);

    int countFor(String gId);
}
