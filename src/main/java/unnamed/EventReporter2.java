/*
 * Sends one-property user profile updates to the analytics SDK. Each method puts a single value
 * under a decoded property name into a new JSON object and passes it to
 * SensorsAnalytics.uploadProfile with false. JSON errors are swallowed everywhere, and three of
 * the methods also swallow any other exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
   public static void markLastShowHasReward() {
      try {
         // Picks one of three decoded values. The compatible-device check is tested first, and
         // only when it fails does the settings flag choose between the other two.
         String value = DeviceBrandChecker.isCompatibleDevice(AppHelper.getAppContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (
            AppSettings.getInstance().isEnabledAndNotOverridden() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})
         );
         JSONObject object = new JSONObject();
         object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
         SensorsAnalytics.uploadProfile(object, false);
      } catch (Exception e) {
      }
   }

   public static void recordStep(String step) {
      try {
         JSONObject object = new JSONObject();
         object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
         SensorsAnalytics.uploadProfile(object, false);
      } catch (Exception e) {
      }
   }

   public static void recordNoticeText(String notice) {
      try {
         JSONObject object = new JSONObject();
         object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notice);
         SensorsAnalytics.uploadProfile(object, false);
      } catch (JSONException e) {
      }
   }

   public static void recordNoticeSwitch(boolean enabled) {
      try {
         JSONObject object = new JSONObject();
         object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
         SensorsAnalytics.uploadProfile(object, false);
      } catch (JSONException e) {
      }
   }

   public static void recordDesktopPlacement(String value) {
      // A null or empty value is not uploaded at all.
      if (!TextUtils.isEmpty(value)) {
         try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsAnalytics.uploadProfile(object, false);
         } catch (Exception e) {
         }
      }
   }
}
