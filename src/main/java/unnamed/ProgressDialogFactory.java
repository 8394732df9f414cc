/*
 * Builds a ProgressDialog for the given context and returns it as an AlertDialog without showing
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * 自定义加载框
 */
public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // Back presses and outside touches will not close it, so the caller must dismiss it
        // explicitly.
        progressDialog.setCancelable(false);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
