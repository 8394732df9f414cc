/*
 * Turns a null string into the empty string and returns any other value unchanged, while timing
 * the check.
 */
package unnamed;

public class StringUtils {
    public static String orEmpty(String value) {
      long start = System.currentTimeMillis();

      if (value == null) {
         value = "";
      }

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180493L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }


      return value;
    }
}
