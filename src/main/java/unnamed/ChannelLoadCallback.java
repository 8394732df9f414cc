package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the loaded news channels to {@link TabBaiduNewsFragment}, which builds its tabs from them. */
public final class ChannelLoadCallback implements Function1<List, Unit> {
    private final TabBaiduNewsFragment fragment;

    public ChannelLoadCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
