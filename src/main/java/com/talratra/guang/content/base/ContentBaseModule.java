/*
 * Supplies a content module identity, as a ContentInitializer that is also an AdSceneModule:
 * codeName returns a string decoded at each call and getCode returns a fixed integer.
 */
package com.talratra.guang.content.base;

import unnamed.AdSceneModule;
import unnamed.ContentInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends ContentInitializer implements AdSceneModule {
   @Override
   public String codeName() {
      long tm = System.currentTimeMillis();
      String g = StringDecoder.decode(new byte[]{}, new byte[]{});
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239185336L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return g;
   }

   /**
    * The value is a constant, so every call returns 3001 whatever the module's state.
    */
   @Override
   public int getCode() {
      long tm = System.currentTimeMillis();
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239185336L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 3001;
   }
}
