/*
 * Declares four callbacks that receive a load config, options or an action config, together with
 * an Activity or Context. The nested adapter implements all four as no-ops, so a subclass
 * overrides only the ones it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface LoadListener extends AdHelper {
   /**
    * Every callback here only times its own empty body, so a caller can pass an adapter where no
    * reaction is wanted.
    */
   public static class LoadListenerAdapter implements LoadListener {
      @Override
      public void onRequest(Activity activity, Options options) {
         long currentTimeMillis = System.currentTimeMillis();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1715239179807L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      @Override
      public void onConfigured(Activity activity, LoadConfig loadConfig) {
         long currentTimeMillis = System.currentTimeMillis();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1715239179807L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      @Override
      public void onResult(Activity activity, ActionConfig actionConfig) {
         long currentTimeMillis = System.currentTimeMillis();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1715239179807L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      @Override
      public void onPrepared(Context context, LoadConfig loadConfig) {
         long currentTimeMillis = System.currentTimeMillis();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1715239179807L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Deprecated, but still abstract, so every direct implementer must define it; the adapter does
    * so with an empty body.
    */
   @Deprecated
   void onConfigured(Activity activity, LoadConfig loadConfig);

   /**
    * Unlike the other three callbacks, this one takes a Context rather than an Activity.
    */
   void onPrepared(Context context, LoadConfig loadConfig);

   void onRequest(Activity activity, Options options);

   void onResult(Activity activity, ActionConfig actionConfig);
}
