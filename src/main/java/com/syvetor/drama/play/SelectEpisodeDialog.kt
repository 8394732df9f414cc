/*
 * Shows an animated dialog where the user picks an episode of a drama, with episodes split into
 * chunks of 21 that are shown as ViewPager2 pages linked to tabs. init fills the header from one
 * of two source types and wires a ticket entry that dismisses the dialog and routes to another
 * page. It then shows or hides that entry based on the operate mode and withdraw guide data, and
 * builds one TabEpisodePageFragment per chunk. Picking an episode dismisses without animation and
 * passes the episode to onEpisodeClickListener, while cancelling passes null to it. Tab styling
 * goes through updateTabTextView, first from the mediator and later from a selection listener
 * added after the default page is set.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaItem
import unnamed.ListChunks
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.ViewAnimations

/**
 * 选择集数弹窗
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
    var onTicketContentClickListener: (() -> Unit),
    var onTabChangeClickListener: (() -> Unit)
) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog with the given callbacks, shows it right away and returns it so the
         * caller keeps a handle for dismissing it.
         */
        fun showDialog(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
            onTicketContentClickListener: (() -> Unit),
            onTabChangeClickListener: (() -> Unit)
        ): SelectEpisodeDialog {
            val dialog =
                SelectEpisodeDialog(
                    activity,
                    dramaItem,
                    onEpisodeClickListener,
                    onTicketContentClickListener,
                    onTabChangeClickListener
                )
            dialog.show()
            return dialog
        }
    }

    class TabItem constructor(var title: String, var fragment: TabEpisodePageFragment)

    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: List<TabItem>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Hands back the fragment built in init for this position instead of creating one, so each
         * page already carries its episodes, current index and click callback.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }

    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        return ViewAnimations.createSlideUpAnimation(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return ViewAnimations.createSlideDownAnimation(context)
    }

    @SuppressLint("ResourceType")
    override fun init() {
        // Makes the navigation bar white and hides it for this dialog's window; both steps are
        // skipped when the window is null.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }
        val tvTitle: TextView? = findViewById(R.id.drama_title)
        val tvEpisodeCount: TextView? = findViewById(R.id.drama_episode_total)
        val tvTicketCount: TextView? = findViewById(R.id.current_tickect_count)
        val tabLayout: TabLayout? = findViewById(R.id.tab_episode_layout)
        val viewPage: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        val ticketGroup: Group? = findViewById(R.id.g_tickect)
        findViewById<TextView?>(R.id.drama_mine_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView?>(R.id.tv_more_tickect_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // These initial values stay in place when dramaSourceType is neither 1 nor 3, and in that
        // case the title and count views are left untouched.
        var currentPlayEpisode = 1
        var dramaId = ""
        if (dramaItem.dramaSourceType == 1) {
            tvTitle?.text = dramaItem.dramaName
            tvEpisodeCount?.text = dramaItem.run {
                // A finishedNum of 0 selects the format with the count first, and any other value
                // puts a decoded prefix before the count and adds the 集 suffix.
                if (finishedNum == 0) {
                    "$totalEpisodes" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$totalEpisodes" + "集"
                }
            }
            currentPlayEpisode = dramaItem.currentEpisode
            dramaId = dramaItem.dramaId
        } else if (dramaItem.dramaSourceType == 3) {
            // Source type 3 reads everything from the nested gzZpDrama, using maxEpisodeNo as the
            // count and current as the playing episode.
            tvTitle?.text = dramaItem.gzZpDrama.dramaName
            tvEpisodeCount?.text = "" + dramaItem.gzZpDrama.maxEpisodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            currentPlayEpisode = dramaItem.gzZpDrama.current
            dramaId = dramaItem.gzZpDrama.dramaId
        }
        // The dialog is dismissed first, then the caller and EventBus subscribers are notified,
        // and only then is the page path requested; the route's string extra joins the returned
        // value with dramaId.
        findViewById<View?>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(PlayEvent(1))
            DramaRouterPath.instance.requestFuLiPage {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            }
        }

        // Uses INVISIBLE rather than GONE, so the ticket group keeps its layout space when any of
        // the five UserUtil code checks matches.
        val setTicketUI: (Int) -> Unit = {
            if (UserUtil.instance.isCode1102(it) || UserUtil.instance.isCode1103(it)
                || UserUtil.instance.isCode1107(it) || UserUtil.instance.isCode1106(it)
                || UserUtil.instance.isCode1104(it)
            ) {
                ticketGroup?.visibility = View.INVISIBLE
            } else {
                ticketGroup?.visibility = View.VISIBLE
            }
        }
        OperateModeUtil.instance.getOperateMode {
            if (it == 4 || it == 5) {
                // 运营模式为 4 或 5 时隐藏看剧券入口
                ticketGroup?.visibility = View.INVISIBLE
            } else {
                // The withdraw guide is fetched only in the other modes, and its result decides
                // visibility through setTicketUI.
                DataCenter.instance.getWithdrawGuide(setTicketUI)
            }
        }
        // Writes the user's ticket count into the header when the request returns; the total count
        // is not displayed.
        DataCenter.instance.requestUserMovieTicket { ticketCount, totalTicketCount ->
            tvTicketCount?.text = "" + ticketCount
        }

        // Each chunk becomes one tab. The loop reads the first and last element of every chunk, so
        // no chunk may be empty.
        val groups = ListChunks.ListChunker.chunk(
            dramaItem.episodes, 21
        )
        val tabList: ArrayList<TabItem> = ArrayList()
        var defaultTabPosition = 0
        groups.forEach {
            val lastEpisode = it[it.size - 1]
            // For example, a chunk running from episode 22 to 42 is titled "22-42", and a chunk
            // with one episode shows only its index.
            val title = if (it.size > 1) it[0].episodeIndex.toString() + "-" + lastEpisode.episodeIndex.toString() else {
                it[0].episodeIndex.toString()
            }
            // Counts the chunks that end before the current episode to find the tab holding it.
            // With chunks ending at 21 and 42 and a current episode of 30, the result is 1.
            if (lastEpisode.episodeIndex < currentPlayEpisode) {
                defaultTabPosition++
            }
            val fragment =
                TabEpisodePageFragment()
            val data: ArrayList<DramaItem.Episode> = ArrayList()
            data.addAll(it)
            fragment.episodes = data
            fragment.currentIndex = currentPlayEpisode
            // Choosing an episode closes the dialog without the exit animation, then forwards the
            // episode.
            fragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            tabList.add(TabItem(title, fragment))
        }
        val adapter =
            EpisodeTabAdapter(activity, tabList)
        viewPage?.adapter = adapter
        // For every position the mediator inflates the custom tab layout and styles only
        // defaultTabPosition as selected, so the first highlight matches the page set later. Both
        // views are force-unwrapped, so the layout must contain them.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!, viewPage!!
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, defaultTabPosition == position)
            tab.text = tabList[position].title
            tab.view.setOnLongClickListener {
                true
            }
            tab.view.setOnClickListener { }
        }
        tabLayoutMediator!!.attach()
        // Posted so the jump to the default page runs after layout. The selection listener is
        // added after that jump, so the jump is not reported to onTabChangeClickListener.
        viewPage.post {
            viewPage.setCurrentItem(defaultTabPosition)
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Restyles the newly selected tab and tells the caller each time the selection
                // changes after setup.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    onTabChangeClickListener()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
        // A cancel reports null to onEpisodeClickListener, which lets the caller tell a cancel
        // apart from an episode choice.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Switches the tab between bold and normal text, one of two decoded colors and a shown or
     * hidden underline. It requires the custom view set by the mediator, because customView is
     * force-unwrapped.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            var textView = tab.customView!!.findViewById(android.R.id.text1) as TextView
            var under = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            under.visibility = View.VISIBLE
        } else {
            var textView = tab.customView!!.findViewById(android.R.id.text1) as TextView
            var under = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            under.visibility = View.INVISIBLE
        }
    }

}
