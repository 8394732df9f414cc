/*
 * Supplies a load-more footer with its own layout and view ids, and lets callers replace the "no
 * more data" and failure texts shown in it. The setters only store the texts, which reach the
 * views the next time convert runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class ContentLoadMoreView extends SimpleLoadMoreView2 {
    private String noMoreDataText;
    private String failPromptText;
    @Override
    public void convert(BaseViewHolder helper) {
        // Null or empty texts are skipped, so whatever text the layout already shows stays in
        // place.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            helper.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            // The failure prompt is shown with a decoded suffix appended to the caller's text.
            helper.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass convert runs after the custom texts have been set.
        super.convert(helper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreText(String noMoreText) {
        this.noMoreDataText = noMoreText;
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        this.failPromptText = failPrompt;
    }
}
