/*
 * Shared list logic for the drama home detail screens. When the config provider's isShowCaseNumber
 * is on, checkCaseNumberItemAdd appends an empty DramaItem as a footer,
 * getRecyclerViewItemViewType maps the last position to the case-number type, and the grid lookup
 * stretches that position across every span. Subclasses should call checkCaseNumberItemAdd after
 * filling mDramaList so that positions, view types and span sizes line up. The footer holder shows
 * text from CommonSettings and navigates home when tapped.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import unnamed.CommonSettings
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment:BasePresenterFragment<DramaHomeDetailPresenter>(),DramaHomeDetailView {
    /**
     * Backing list for the adapter; while the footer is enabled, its last element is the
     * placeholder rather than real data.
     */
    val mDramaList = mutableListOf<DramaItem>()
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    // 配置中开启条案号展示此时条目+1
    fun checkCaseNumberItemAdd() {
        // Each call adds another placeholder, but only the last element is treated as the footer.
        if (ComponentManager.instance.getConfigProvider().isShowCaseNumber()) {
            mDramaList.add(DramaItem())
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        return DramaCaseNumberHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number,parent,false)
        )
    }

    /**
     * Example: with the footer on and 5 items, position 4 returns 2 and positions 0 to 3 return 1;
     * an empty list matches no position.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.instance.getConfigProvider().isShowCaseNumber()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    fun getGridLayoutManager(spanCount:Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context,spanCount)
        // The lookup is installed only while the footer is on; otherwise every item takes the
        // default single span.
        if (ComponentManager.instance.getConfigProvider().isShowCaseNumber()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        // With spanCount 3 and 7 items, position 6 takes all 3 spans, so the
                        // footer fills its own row.
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        return gridLayoutManager
    }

    inner class DramaCaseNumberHolder(itemView: View):BaseViewHolder(itemView) {
        /**
         * Looked up once per holder; the nullable type means a layout without caseNumberTv just
         * leaves the text unset.
         */
        val caseNumberTv by lazy { itemView.findViewById<TextView?>(R.id.caseNumberTv) }
        override fun onBind(data: DramaItem, position: Int) {
            super.onBind(data, position)
            // The text and click listener are set inside the observer, so they are refreshed each
            // time CommonSettings delivers a value, which is placed between two decoded strings.
            CommonSettings.instance.observeValue {
                caseNumberTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                caseNumberTv?.setOnClickListener {
                    CommonSettings.instance.navigateToHome()
                }
            }
        }
    }
}
