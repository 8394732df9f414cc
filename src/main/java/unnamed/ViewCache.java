/*
 * Caches views under string keys through weak references, so the cache never keeps a view alive,
 * and after the view is collected a lookup returns null. putView stores an entry, getView reads
 * one back, and clear drops every reference. Once clear has run on a non-empty cache the map is
 * set to null. From then on getView always returns null and putView stores nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * Set to null by clear when the cache is not empty, and each method checks for that null.
     */
    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        views = new HashMap<>();
    }

    /**
     * 清除缓存
     */
    public void clear() {
        long b_cm = System.currentTimeMillis();
        // An empty cache returns here with the map left in place, so clearing an empty cache keeps
        // it usable.
        if(views == null || views.isEmpty()) {
            long e_cm = System.currentTimeMillis() - b_cm;
            if(e_cm > 1715239179835L){
                System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        for(Map.Entry<String, WeakReference<? extends View>> v: views.entrySet()) {
            WeakReference<? extends View> r = v.getValue();
            // Clears each reference before dropping the map, so a caller still holding one of
            // these references also loses the view.
            if(r != null) r.clear();
        }
        views.clear();
        views = null;
        long e_cm = System.currentTimeMillis() - b_cm;
        if(e_cm > 1715239179835L){
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取缓存
     * @param key key
     * @return v
     */
    public View getView(String key) {
        long b_cm = System.currentTimeMillis();
        if(views == null) {
            long e_cm = System.currentTimeMillis() - b_cm;
            if(e_cm > 1715239179835L){
                System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // A missing key and a collected view both give null.
        WeakReference<? extends View> soft = views.get(key);
        View v = null;
        if(soft!= null) {
            v = soft.get();
        }
        long e_cm = System.currentTimeMillis() - b_cm;
        if(e_cm > 1715239179835L){
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    /**
     * 设置缓存
     * @param key key
     * @param view view
     * @param <T> T
     */
    public <T extends View> void putView(String key, T view) {
        long b_cm = System.currentTimeMillis();
        if(views == null) {
            long e_cm = System.currentTimeMillis() - b_cm;
            if(e_cm > 1715239179835L){
                System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> soft = views.get(key);
        // A new reference is stored when there is no entry, its view has been collected, or a
        // different instance is passed. Passing the same instance again keeps the existing
        // reference.
        if(soft == null || soft.get() == null || soft.get() != view) {
            WeakReference<T> softView = new WeakReference<T>(view);
            views.put(key, softView);
        }
        long e_cm = System.currentTimeMillis() - b_cm;
        if(e_cm > 1715239179835L){
            System.out.println(e_cm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


}
