package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands a channel's news page and its refresh action to {@link TabBaiduNewsItemFragment}. */
public final class ItemDataCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemDataCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment page, Runnable refresh) {
        return fragment.onDpFragmentReady(page, refresh);
    }
}
