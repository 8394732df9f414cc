package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the loaded news channels to {@link TabBaiduNewsFragment4}, which builds its tabs from them. */
public final class ChannelLoadCallback4 implements Function1<List, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public ChannelLoadCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
