/*
 * Holds a process-wide ad load timeout chosen by device group. Each ad config in a JSON list has
 * user groups and a timeout in seconds, and the groups are matched against the device code from
 * CodeUtils. updateFromJson applies a new list at once and persists it in the background.
 * getTimeoutMillis lazily rebuilds the timeout from the persisted list and falls back to 12000 ms
 * when no group matches. A separate integer is cached and stored through getStoredTimeout and
 * setStoredTimeout.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteTimeoutConfig {
   private static final int DEFAULT_TIMEOUT_MILLIS = 12000;
   private static final String STORED_TIMEOUT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CONFIG_JSON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * -1 means that no matching config has been applied yet. It is never reset, so a later list
    * with no match keeps the earlier timeout.
    */
   private int timeoutMillis = -1;
   private static final String RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private Integer storedTimeout = null;
   private final MMKV store = MmkvManager.getInstance()
      .getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

   private void saveJson(String json) {
      try {
         this.store.encode(CONFIG_JSON_KEY, json);
      } catch (Exception e) {
      }
   }

   public static RemoteTimeoutConfig getInstance() {
      return RemoteTimeoutConfig.Holder.get();
   }

   // Takes the timeout of each config whose user groups include the current device code.
   private void loadFromJson(List<DualAdLoader.AdConfig> items) {
      // The break only leaves the inner loop, so when several configs match, the last one wins; a
      // timeoutSeconds of 5 gives 5000.
      for (DualAdLoader.AdConfig adConfig : items) {
         String[] userCodes = adConfig.getUserGroups();
         for (String code : userCodes) {
            if (CodeUtils.matchesCurrentCode(code)) {
               this.timeoutMillis = adConfig.timeoutSeconds * 1000;
               break;
            }
         }
      }
   }

   public int getTimeoutMillis() {
      // Once a match has been found, the stored JSON is not read again; while nothing matches,
      // every call parses it again.
      if (this.timeoutMillis == -1) {
         String json = this.store.decodeString(CONFIG_JSON_KEY, "");
         if (!TextUtils.isEmpty(json)) {
            try {
               List<DualAdLoader.AdConfig> configs = JSON.parseArray(json, DualAdLoader.AdConfig.class);
               if (configs != null) {
                  this.loadFromJson(configs);
               }
            } catch (Exception e) {
            }
         }
      }

      if (this.timeoutMillis == -1) {
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         );
         return DEFAULT_TIMEOUT_MILLIS;
      } else {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.timeoutMillis
            + StringDecoder.decode(new byte[]{}, new byte[]{});
         return this.timeoutMillis;
      }
   }

   public int getStoredTimeout() {
      if (this.storedTimeout == null) {
         // A missing key reads as -1, and the null check limits this to one store read.
         this.storedTimeout = this.store.decodeInt(STORED_TIMEOUT_KEY, -1);
      }

      return this.storedTimeout;
   }

   public void updateFromJson(String json) {
      if (!TextUtils.isEmpty(json)) {
         try {
            List<DualAdLoader.AdConfig> configs = JSON.parseArray(json, DualAdLoader.AdConfig.class);
            if (configs != null) {
               this.loadFromJson(configs);
            }
         } catch (Exception e) {
         }

         // The save sits outside the try, so the raw text is persisted even when parsing failed;
         // it runs on a background thread and may finish after this method returns.
         BackgroundExecutor3.getInstance().execute(() -> this.saveJson(json));
      }
   }

   public void setStoredTimeout(int value) {
      this.storedTimeout = value;
      this.store.encode(STORED_TIMEOUT_KEY, value);
   }

   private RemoteTimeoutConfig() {
   }

   public static final class Holder {
      private static final RemoteTimeoutConfig INSTANCE = new RemoteTimeoutConfig();

      private Holder() {
      }

      public static RemoteTimeoutConfig get() {
         return INSTANCE;
      }
   }
}
