/*
 * Turns a JSON string into an explicit Intent that opens YGSdkWebActivity, as a subclass of
 * AbstractAdChainHandler. check parses the JSON and reads a type string and a data object. Only
 * when the type matches the expected decoded value and data is present does it copy data fields
 * into extras, let LaunchHelper add more, start the activity in a new task and return true. Every
 * key is read through StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class IntentLauncher extends AbstractAdChainHandler {
    /**
     * Returns true only after startActivity has returned. A mismatched or empty type or a missing
     * data object gives false. So does any exception thrown while parsing, building or starting
     * the intent, which is printed first.
     */
    @Override
    public boolean check(Context context, String jsonData) {
        long startTime = System.currentTimeMillis();
        try {
            // new JSONObject throws JSONException on null or malformed input, and the catch below
            // turns that into a false result.
            JSONObject jsonObject = new JSONObject(jsonData);
            // optString gives an empty string when the key is absent, so the isEmpty test rejects
            // a missing type before equals is reached.
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject yields null when the key is absent or holds a non-object, and the null
            // check then skips the launch.
            JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && data != null) {
                // optInt falls back to 0 when the key is missing or its value cannot be read as a
                // number.
                int openWay = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openWay);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // assistValue is read once and stored three times: under this extra, again after
                // the two texts, and through putExtrasTimed.
                String assistValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), assistValue);
                // The second argument of each optBoolean is the value used when the key is absent.
                // Some extras default to true and others to false, so a missing field does not
                // always mean off.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String firstText = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String secondText = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), assistValue);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the other booleans, this one uses the one-argument optBoolean, which
                // falls back to false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Both LaunchHelper calls run after all the direct putExtra calls and before
                // startActivity, so whatever they add is part of the launched intent.
                LaunchHelper.putPayloadExtra(intent, data);
                LaunchHelper.putExtrasTimed(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), assistValue);
                // setClass names the target component, so the intent is explicit and is not
                // resolved through intent filters.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                long endTime = System.currentTimeMillis();
                long timeConsuming = endTime - startTime;
                // The elapsed time is counted in milliseconds from method entry, and the message
                // prints only when it exceeds this constant.
                if (timeConsuming > 1715239180059L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every false path, including after an exception, and it runs the same
        // elapsed-time check as the success path.
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1715239180059L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
