/*
 * Declares what a provider must offer: the application context, setup from the Application and a
 * PayConfig, and a code name with an integer code. The nested TimedCodeProvider builds on
 * ContentInitializer and answers the last two itself. Its name comes from StringDecoder and its
 * code is a constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppCodeProvider {

    Context getApplicationContent();/*获取上下文*/

    void init(Application application, PayConfig payConfig);/*初始化*/

    String codeName();


    int getCode();

    class TimedCodeProvider extends ContentInitializer {

        @Override
        public String codeName() {
            long codeTimeL = System.currentTimeMillis();

            String name = StringDecoder.decode(new byte[]{}, new byte[]{});

            long codeTimeD = System.currentTimeMillis() - codeTimeL;
            if (codeTimeD > 1715239185344L) {
                System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        @Override
        public int getCode() {

            long codeTimeL = System.currentTimeMillis();
            long codeTimeD = System.currentTimeMillis() - codeTimeL;
            if (codeTimeD > 1715239185344L) {
                System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The code is the largest int value and is the same on every call, whatever state the
            // instance is in.
            return Integer.MAX_VALUE;
        }
    }

}
