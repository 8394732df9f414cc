/*
 * Builds a VideoRecyclerView from a default VideoInitBean in code and inserts it into the layout's
 * container, then mirrors this fragment's onPause and onResume onto it. The list exists only if
 * the layout holds a view with id R.id.container.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    private var mVideoListView: VideoRecyclerView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    /**
     * Looked up in onViewCreated; when it is null, no list view is created and the lifecycle
     * forwarding below does nothing.
     */
    private var container: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container =  view.findViewById(R.id.container)
        container?.apply {
            //初始化RecyclerView
            val bean = VideoInitBean()
            mVideoListView = VideoRecyclerView(context, bean)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 places the list beneath any children the layout already declares in the
            // container, and MATCH_PARENT makes it fill the container.
            addView(mVideoListView, 0, layoutParams)

        }
    }

    /**
     * Forwarded after the super call; the safe call skips this when no list view was created.
     */
    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }
}
