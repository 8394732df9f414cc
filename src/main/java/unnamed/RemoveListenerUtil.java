/*
 * Calls a listener when something is removed from a parent view group, using one of two
 * mechanisms. When a target view is given, it watches the parent's hierarchy changes and fires
 * when that exact child is removed. Without a target, it adds a zero-size ObservableRemoveView to
 * the parent and relays that view's remove callback. Listener exceptions are swallowed on both
 * paths, and a null parent does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerUtil {
    public static void attachRemoveListener(ViewGroup parent, View view, final ObservableRemoveView.OnRemoveListener listener) {
        long st=System.currentTimeMillis();
        if (parent != null) {
            if (view != null) {
                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // listener already set on the parent. Only the latest attach on a given parent
                // stays active.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parentView, View child) {
                        long st=System.currentTimeMillis();
                        long et=System.currentTimeMillis();
                        if ((et-st)>1715239179844L) {
                            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parentView, View child) {
                        final ObservableRemoveView.OnRemoveListener callback;
                        long st=System.currentTimeMillis();
                        callback = listener;
                        // Uses an identity comparison: only removing this exact instance fires the
                        // callback, and it fires again each time that instance is removed.
                        if (callback != null&&view==child) {
                            // The exception is caught so that a failing listener does not
                            // propagate back into the parent's view-removal call.
                            try {
                                callback.onRemove();
                            } catch (Exception e) {

                            }

                        }
                        long et=System.currentTimeMillis();
                        if ((et-st)>1715239179844L) {
                            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                });
                long et=System.currentTimeMillis();
                if ((et-st)>1715239179844L) {
                    System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }else{
                final ObservableRemoveView view2=new ObservableRemoveView(parent.getContext());

                // Added with a width and height of 0, so the helper view takes up no visible
                // space. Its only job is to report its own removal through ObservableRemoveView.
                parent.addView(view2,0,0);
                view2.setRemoveListener(new ObservableRemoveView.OnRemoveListener() {
                    @Override
                    public void onRemove() {
                        long st=System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {

                            }

                        }
                        long et=System.currentTimeMillis();
                        if ((et-st)>1715239179844L) {
                            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                });
            }

        }
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179844L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void detachRemoveListener(ViewGroup parent, final ObservableRemoveView.OnRemoveListener listener) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis();
        if ((et-st)>1715239179844L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
