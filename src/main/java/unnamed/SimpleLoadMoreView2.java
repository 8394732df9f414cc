/*
 * Load-more footer for the adapter library's LoadMoreView. It supplies the view_simple_load_more
 * layout and the ids of its loading, failed and end views, and sets their texts on each bind.
 * Callers can override the end and failure texts through the two setters.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends LoadMoreView {

    private String noMoreText;

    private String failPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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

    /**
     * Defaults are written first, then replaced by any non-empty override; a null or empty
     * override keeps the default. The fail prompt gets a fixed suffix appended. super.convert runs
     * last, after the texts are in place, and it shows the view for the current load state.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }

        if (!TextUtils.isEmpty(failPrompt)) {
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
