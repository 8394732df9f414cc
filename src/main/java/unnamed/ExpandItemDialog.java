/*
 * Shows a Dialog for a titled list of ExpandItem entries and holds one ExpandItemListener, set
 * through setListener, for reporting the chosen item.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 展开项对话框
 * 用于展示展开的菜单项
 */
public class ExpandItemDialog extends Dialog {

    /**
     * Starts null and stays null until setListener runs; a later call replaces the earlier
     * listener.
     */
    private ExpandItemListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180902")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback that receives the single ExpandItem that was selected.
     */
    public interface ExpandItemListener {
        void onItemSelected(ExpandItem item);
    }

}
