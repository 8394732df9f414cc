/*
 * Holds a single process-wide GlobalConfigRequest and uses it to obtain an AdStrategyConfig, which
 * it reports through a Callback5. getInstance creates that holder lazily with double-checked
 * locking, using the application context. requestConfig passes the network layer's success result
 * straight to callback.onSuccess. postConfig instead receives a JSONObject and converts it to
 * AdStrategyConfig with fastjson first. Both methods turn a failure into callback.onFailure with
 * the error's message. The callbacks run whenever the network layer invokes them, not necessarily
 * before these methods return.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.PrintStream;

import org.json.JSONObject;

public class ApiRequester2 {
    /**
     * volatile is required for the double-checked locking below. Without it, another thread could
     * see a non-null reference to an object that is not fully constructed.
     */
    private static volatile ApiRequester2 instance = null;

    private static final String EMPTY_STRING = "";

    /**
     * Created once in the constructor and shared by every request made through this instance.
     */
    private final GlobalConfigRequest network;

    private ApiRequester2(Context context) {
        // Storing the application context instead of the caller's context keeps an Activity from
        // being retained for the life of the singleton.
        Context applicationContext = context.getApplicationContext();

        this.network = new GlobalConfigRequest(applicationContext);
    }

    // Double-checked lazy singleton
    public static ApiRequester2 getInstance(Context context) {
        // Only the context from the first successful call is used. Later calls ignore their
        // argument and return the existing instance.
        long startTime = System.currentTimeMillis();

        // This unsynchronized check skips the lock on every call after the instance exists.
        if (instance == null) {
            synchronized (ApiRequester2.class) {
                try {
                    // The check is repeated under the lock because another thread may have created
                    // the instance while this one was waiting.
                    if (instance == null) {
                        instance = new ApiRequester2(context);
                    }
                } catch (Throwable e) {
                    // If construction throws, instance stays null, so the next call tries again.
                    // The throwable is rethrown after the optional print.
                    long currentTimeMillis = System.currentTimeMillis() - startTime;
                    if (currentTimeMillis > 1715239179850L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        sb.append(currentTimeMillis);
                        byte[] dataBytes = new byte[]{};
                        byte[] keyBytes = new byte[]{};
                        sb.append(StringDecoder.decode(dataBytes, keyBytes));
                        printStream.println(sb.toString());
                    }
                    throw e;
                }
            }
        }

        // The volatile field is read once into a local so that the value returned is the one that
        // was checked.
        ApiRequester2 apiRequester = instance;

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179850L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }

        return apiRequester;
    }

    public void requestConfig(Callback5<AdStrategyConfig> callback) {
        long startTime = System.currentTimeMillis();

        // The success value is forwarded unchanged by the method reference. On failure, only
        // error.getMessage() reaches the callback, and that message may be null.
        this.network.requestGlobalConfig(callback::onSuccess, (error) -> {
            long callStartTime = System.currentTimeMillis();

            callback.onFailure(error.getMessage());

            long currentTimeMillis = System.currentTimeMillis() - callStartTime;
            if (currentTimeMillis > 1715239179850L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis);
                byte[] dataBytes = new byte[]{};
                byte[] keyBytes = new byte[]{};
                sb.append(StringDecoder.decode(dataBytes, keyBytes));
                printStream.println(sb.toString());
            }
        });

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179850L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }

    public void postConfig(Callback5<AdStrategyConfig> callback) {
        long startTime = System.currentTimeMillis();

        this.network.postJsonRequest((JSONObject response) -> {
            long callStartTime = System.currentTimeMillis();
            // fastjson maps the response fields onto AdStrategyConfig by name. If parsing throws,
            // the exception is not caught here, and onSuccess is not called.
            callback.onSuccess(JSON.parseObject(response.toString(), AdStrategyConfig.class));

            long currentTimeMillis = System.currentTimeMillis() - callStartTime;
            if (currentTimeMillis > 1715239179850L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis);
                byte[] dataBytes = new byte[]{};
                byte[] keyBytes = new byte[]{};
                sb.append(StringDecoder.decode(dataBytes, keyBytes));
                printStream.println(sb.toString());
            }
        }, (error) -> {
            long callStartTime = System.currentTimeMillis();

            // Errors are reported the same way as in requestConfig, so callers can treat both
            // methods alike.
            callback.onFailure(error.getMessage());

            long currentTimeMillis = System.currentTimeMillis() - callStartTime;
            if (currentTimeMillis > 1715239179850L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis);
                byte[] dataBytes = new byte[]{};
                byte[] keyBytes = new byte[]{};
                sb.append(StringDecoder.decode(dataBytes, keyBytes));
                printStream.println(sb.toString());
            }
        });

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1715239179850L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            byte[] dataBytes = new byte[]{};
            byte[] keyBytes = new byte[]{};
            sb.append(StringDecoder.decode(dataBytes, keyBytes));
            printStream.println(sb.toString());
        }
    }
}
