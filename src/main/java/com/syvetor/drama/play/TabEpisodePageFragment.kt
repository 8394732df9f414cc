/*
 * Shows a list of episodes as a three-column grid, marks the episode whose index equals
 * currentIndex, and reports taps to the host through onItemClickListener. All of the list setup
 * waits for DataCenter's member check to call back. At that point the fragment reads episodes and
 * currentIndex, so both must be set before then. The adapter keeps the member flag and the current
 * index from construction. In convert it uses them to choose each row's text colour and
 * background.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * This list becomes the adapter's data when the member check returns. Taps look up an episode
     * here by adapter position, so it must stay in step with what the adapter shows.
     */
    var episodes: List<DramaItem.Episode>? = null
    /**
     * This value is compared with each episode's episodeIndex, not with its position in the list.
     */
    var currentIndex: Int? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // Until this callback runs, the RecyclerView has no adapter and no layout manager, so it
        // shows nothing.
        DataCenter.getInstance().checkMemberUserWorks { result ->
            val code = DataCenter.getInstance().getUserCode()
            // Certain user types are always treated as members
            tabEpisodePageAdapter =
                if (UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1107(code) || UserUtil.isCode1106(code) || UserUtil.isCode1104(code)) {
                    TabEpisodePageAdapter(currentIndex, true)
                } else {
                    // For any other user code, the result of the member check decides the member
                    // flag.
                    TabEpisodePageAdapter(currentIndex, result)
                }
            tabEpisodePageAdapter?.setNewData(episodes)
            // The first argument, 3, matches the span count given to the GridLayoutManager below.
            // The other four arguments are the same 8dp spacing.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8)
                )
            )
            // When episodes is null, the listener is still invoked, and it receives null.
            tabEpisodePageAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    /**
     * This listener is read at tap time, so it may be assigned any time before the first tap.
     */
    var onItemClickListener: ((DramaItem.Episode?) -> Unit)? = null

    /**
     * This stays null until the member check calls back.
     */
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    /**
     * When memberUserWhetherItWorks is true, every row other than the current one gets member
     * styling, whatever its locked value.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(
            R.layout.gz_fragment_tab_episode_page_item
        ) {
        /**
         * Styling is chosen in this order: first the current episode, then the member flag, then
         * the item's locked field.
         */
        public override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                // When the title is null, the text is not set, so a recycled holder keeps its
                // previous title.
                it.title?.let { it1 -> helper.setText(R.id.tv_title, it1) }
                // The current episode always gets the selected background, whether or not it is
                // locked.
                if (it.episodeIndex == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else {
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(
                            R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        helper.setBackgroundRes(
                            R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        // The locked field is only checked for users who are not members.
                        if (item.locked) {
                            helper.setTextColor(
                                R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        } else {
                            helper.setTextColor(
                                R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }
                }
            }
        }
    }
}
