package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
                Handler handler = createHandler(name, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return handler;

    }

    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
                // Each handler runs on its own freshly started thread
                HandlerThread thread = new HandlerThread(name);
                thread.start();
                Handler handler = new Handler(thread.getLooper(), callback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return handler;

    }

    @NonNull
    public static Stat lIii1iPlaceholder() {
        throw new UnsupportedOperationException();
    }
}
