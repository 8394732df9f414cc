package unnamed;

import com.google.protobuf.Message;

/** {@link ProtoBidClient} under the name its ad-side callers use; its builder makes these. */
public class ProtoRequest<T extends Message> extends ProtoBidClient<T> {

    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
    }
}
