/*
 * Tracks a wrapped Fragment's view and visibility state so that loadData runs only after the view
 * exists and the user-visible hint is true. The host calls markViewCreated and
 * onVisibilityChanged, and both calls feed the shared flags.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment {
    private Fragment fragment;
    public Boolean viewCreated = false;
    private Boolean visible = false;
    /**
     * Starts true and is cleared after the first load. Setting it back to true lets the next
     * visible, created state load again.
     */
    public Boolean needsLoad = true;

    public abstract void loadData();

    public abstract void onHidden();

    public abstract void onVisible();

    public LazyFragment(Fragment fragment){
        this.fragment = fragment;
    }

    /**
     * Re-sets the hint to true only when it already reads true, and leaves a false hint alone.
     */
    public void refreshUserVisibleHint(){
        long l = System.currentTimeMillis();
        if(fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239185339L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadIfReady() {
        long l = System.currentTimeMillis();
        // All three flags must be true. For example, if visible and needsLoad are true but
        // viewCreated is false, nothing loads until a later call.
        if (viewCreated && visible && needsLoad) {
            loadData();
            needsLoad = false;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715239185339L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715239185339L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markViewCreated(){
        long l = System.currentTimeMillis();
        this.viewCreated = true;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239185339L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onVisibilityChanged() {
        long l = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            this.visible = true;
            if (viewCreated) {
                onVisible();
            }
            loadIfReady();
        } else {
            this.visible = false;
            onHidden();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239185339L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
