package unnamed;

/** Told by the pager layout manager when its first page is laid out and when a page is selected. */
public interface LifecycleCallback {
    void onInitComplete();

    void onPageSelected(boolean isNext, int position, boolean needLoadMore);
}
