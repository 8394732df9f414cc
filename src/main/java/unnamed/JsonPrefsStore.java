/*
 * Keeps one JSON string under a fixed key in a named MMKV store and parses it into a
 * RewardStatsRecord on request; loadConfig returns null when parsing throws.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class JsonPrefsStore {
   private static final String STORE_ID = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   private static final String JSON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

   public static RewardStatsRecord loadConfig() {
      String config = readJson();

      try {
         return JSON.parseObject(config, RewardStatsRecord.class);
      } catch (Exception e) {
         return null;
      }
   }

   public static void saveJson(String json) {
      MMKV rp = MmkvManager.getInstance().getStore(STORE_ID);
      // When no store can be obtained, the write is dropped, and readJson then returns an empty
      // string.
      if (rp != null) {
         rp.encode(JSON_KEY, json);
      }
   }

   public static String readJson() {
      MMKV rp = MmkvManager.getInstance().getStore(STORE_ID);
      return rp != null ? rp.decodeString(JSON_KEY, "") : "";
   }
}
