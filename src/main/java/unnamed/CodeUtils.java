/*
 * Maps strings to small numeric codes and back. The last character of a string becomes a group
 * from 1 to 8, and its last three hex characters become a bucket from 1 to 100. buildCode joins
 * the two numbers with a decoded separator. generateCode turns such a pair into a
 * timestamp-prefixed hex suffix that yields the same pair again. matchesCurrentCode checks whether
 * the device's own group appears in a list split on that separator.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {
   public static final int INVALID_CODE = -1;

   public static int getDeviceCode() {
      String identifier = DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext());
      // Returns the group of the device identifier's last character, from 1 to 8, or -1 when the
      // identifier is null or empty.
      return !TextUtils.isEmpty(identifier) && identifier.length() >= 1 ? charCodeMod8(identifier.charAt(identifier.length() - 1)) : -1;
   }

   // Reads the last three characters as hex digits and maps the value to a bucket of 41.
   public static int decodeCheckCode(String tag) {
      try {
         if (!TextUtils.isEmpty(tag) && tag.length() >= 3) {
            char first = tag.charAt(tag.length() - 3);
            char second = tag.charAt(tag.length() - 2);
            char third = tag.charAt(tag.length() - 1);
            // Example: a tag ending in "0ff" gives 0*256 + 15*16 + 15 = 255, and 255 / 41 + 1 = 7;
            // the largest value, 4095, gives bucket 100.
            int value = hexDigitValue(first) * 256 + hexDigitValue(second) * 16 + hexDigitValue(third);
            return value / 41 + 1;
         } else {
            return 1;
         }
      } catch (Exception e) {
         return 1;
      }
   }

   public static int lastCharCode(String text) {
      // Uses the same grouping as getDeviceCode, but returns 777 for a null or empty text.
      return !TextUtils.isEmpty(text) && text.length() >= 1 ? charCodeMod8(text.charAt(text.length() - 1)) : 777;
   }

   public static int hexDigitValue(char c) {
      // Lowercase letters are shifted so that 'a' becomes 10, and '0'..'9' (48..57) mod 16 give
      // 0..9.
      int i = c >= 'a' ? c - 'W' : c;

      try {
         return i % 16;
      } catch (Exception e) {
         return 1;
      }
   }

   public static String buildCode(String tag) {
      return lastCharCode(tag)
         + StringDecoder.decode(new byte[]{}, new byte[]{})
         + decodeCheckCode(tag);
   }

   public static boolean matchesCurrentCode(String encodedCode) {
      if (TextUtils.isEmpty(encodedCode)) {
         return false;
      } else {
         String currentCode = String.valueOf(getDeviceCode());

         try {
            String[] parts = encodedCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = parts.length;

            for (int i = 0; i < count; i++) {
               String part = parts[i];
               if (currentCode.equals(part)) {
                  return true;
               }
            }

            return false;
         } catch (Exception e) {
            return false;
         }
      }
   }

   // Finds a hex value in the given bucket whose last digit maps to the given code and prefixes it with the current time.
   public static String generateCode(String tag) {
      String value = "";

      try {
         String[] parts = tag.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         int code = Integer.parseInt(parts[0]);
         // Example "8", "7": bucket 7 spans 246 to 286. 246 ("0f6") maps to 7, so it is skipped;
         // 247 ("0f7") maps to 8 and is returned, and "0f7" decodes back to bucket 7.
         int start = (Integer.parseInt(parts[1]) - 1) * 41;
         int end = start + 41 - 1;

         for (int candidate = start; candidate <= end; candidate++) {
            String hex = String.format("%03x", candidate);
            if (charCodeMod8(hex.charAt(hex.length() - 1)) == code) {
               return System.currentTimeMillis() + hex;
            }
         }

         return value;
      } catch (Exception e) {
         return value;
      }
   }

   /** Turns a code made by {@link #buildCode} back into a value: {@link #generateCode}. */
   public static String parseCode(String code) {
      return generateCode(code);
   }

   public static int charCodeMod8(char c) {
      int i = c >= 'a' ? c - 'W' : c;

      try {
         // Since '0' is 48, a digit gives 1 + digit % 8, so '9' gives 2. 'a' becomes 10 and gives
         // 3, and 'f' gives 8. Any char yields 1 to 8.
         return 1 + i % 8;
      } catch (Exception e) {
         return 1;
      }
   }
}
