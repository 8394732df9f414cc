// Stand-in helper shared by the ad SDK stand-ins in stubs/ (CSJ/Pangle, GDT, Kuaishou, Baidu).
// Not a vendor class: it answers loads on the main thread and shows a stand-in ad as a plain view
// (a label to click and a close button), reporting show, click, play end and close.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlainAd {
    /** eCPM (in fen) that every stand-in ad and bid answers with. */
    public static final int PRICE = 1000;
    /** How long a stand-in video "plays" after it is shown, before it reports its end. */
    public static final long PLAY_MILLIS = 3000L;

    /** What a shown stand-in ad reports; each vendor stand-in maps these to its own listeners. */
    public static class Events {
        public void onShow() { }
        public void onClick() { }
        public void onComplete() { }
        public void onClose() { }
    }

    private static java.lang.ref.WeakReference<Activity> resumed = new java.lang.ref.WeakReference<>(null);
    private static android.app.Application watched;

    private PlainAd() { }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps the resumed activity, for the SDK calls that show an ad without being given one
     * (the real SDKs open their own activity there). The SDK stand-ins call this from their init.
     */
    public static void watch(Context context) {
        if (!(context.getApplicationContext() instanceof android.app.Application)) return;
        android.app.Application app = (android.app.Application) context.getApplicationContext();
        if (app == watched) return;
        watched = app;
        if (context instanceof Activity) resumed = new java.lang.ref.WeakReference<>((Activity) context);
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { resumed = new java.lang.ref.WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (resumed.get() == a) resumed.clear(); }
        });
    }

    /** The activity to show in: the given context if it is one, else the resumed activity, or null. */
    public static Activity activity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        return resumed.get();
    }

    /** Answers a load later on the main thread, as the SDKs do. */
    public static void post(Runnable r) {
        main().post(r);
    }

    /** A bidding token for a slot: what the server-side bid request hands on. */
    public static String token(String vendor, Object slot) {
        return vendor + ":" + slot + ":" + System.currentTimeMillis();
    }

    /**
     * A plain ad view: a label that reports clicks, a close button. It reports its show once it is
     * attached to a window, and its play end PLAY_MILLIS later unless closed before.
     */
    public static FrameLayout view(Context context, String label, final Events events) {
        final Handler handler = main();
        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> events.onClick());
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final boolean[] done = {false};
        final Runnable end = () -> {
            if (!done[0]) { done[0] = true; events.onComplete(); }
        };
        Button close = new Button(context);
        close.setText("×");
        close.setContentDescription("close");
        close.setOnClickListener(v -> {
            handler.removeCallbacks(end);
            done[0] = true;
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) parent.removeView(root);
            events.onClose();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;
            @Override public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                events.onShow();
                handler.postDelayed(end, PLAY_MILLIS);
            }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
        return root;
    }

    /** Shows a plain ad over the whole activity; closing it removes it. */
    public static View showFullScreen(Activity activity, String label, Events events) {
        FrameLayout view = view(activity, label, events);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup host = content != null ? content : (ViewGroup) activity.getWindow().getDecorView();
        host.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Puts a plain ad into a container, in place of what it held. */
    public static View showIn(ViewGroup container, String label, Events events) {
        FrameLayout view = view(container.getContext(), label, events);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
