package com.syvetor.drama;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.function.Function;

/**
 * A test's arrangement around hidden route paths (here "", which ARouter refuses): this test route table opens the
 * test's own {@link #page} for them, handed the route's extras; every other path routes as ARouter does. Needs
 * {@code instrumentedPackages = "com.alibaba.android.arouter.launcher"}. Nothing is decoded.
 */
@Implements(ARouter.class)
public class ShadowHiddenRoute {
    private static final String HIDDEN = "/test/hidden";
    public static Function<Bundle, Object> page = extras -> null;

    @RealObject ARouter real;

    @Implementation
    protected Postcard build(String path) {
        return path.isEmpty() ? new Postcard(HIDDEN, "test") : reflector(RouterReflector.class, real).build(path);
    }

    @Implementation
    protected Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        return HIDDEN.equals(postcard.getPath()) ? page.apply(postcard.getExtras())
                : reflector(RouterReflector.class, real).navigation(context, postcard, requestCode, callback);
    }

    @ForType(ARouter.class)
    interface RouterReflector {
        @Direct
        Postcard build(String path);

        @Direct
        Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback);
    }
}
