/*
 * Returns whatever clearModels returns on the DebugModelManager instance for the given context, so
 * each lookup goes through that call first.
 */
package unnamed;

import android.content.Context;

public class DebugModelLocator {

    public static DebugModelManager getManager(Context context) {
        long t=System.currentTimeMillis();
        DebugModelManager modelManager=DebugModelManager.getInstance(context).clearModels();
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239180901L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return modelManager;
    }
}
