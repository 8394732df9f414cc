package com.syvetor.drama.innerbuy

import android.text.TextUtils

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import unnamed.UserData

/**
 * The B page of the membership purchase (the test group DramaMainFragment and DramaInnerBuyActivity
 * pick it for): the A page with the narrower carousel, the VIP and subscription terms
 * ([DramaPlayTipDialog]) to agree to before paying, and for a new user the play-stay dialog
 * ([DramaInnerPlayStayDialog]) in place of the stay dialog when leaving.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : DramaInnerBuyFragment() {

    @Autowired(name = "is_new_user")
    @JvmField
    var isNewUser: Boolean = false

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    private var playTipDialog: DramaPlayTipDialog? = null

    override fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformerB()

    override fun expireTimeCallback(): (String) -> Unit =
        if (isNewUser) DramaInnerBuyFragmentBPlayExpireLambda(this) else DramaInnerBuyFragmentBStayExpireLambda(this)

    override fun onConfirmClick(payType: Int, goodsItem: UserData.MemberInfo.MemberGoods?) {
        val context = context ?: return
        playTipDialog?.dismiss()
        playTipDialog = DramaPlayTipDialog(context).apply {
            agreeRunnable = Runnable { super@DramaInnerBuyFragmentB.onConfirmClick(payType, goodsItem) }
        }
        playTipDialog?.show()
    }

    override fun showStayDialog() {
        if (!isNewUser) {
            super.showStayDialog()
            return
        }
        if (dramaInnerPlayStayDialog == null) {
            activity?.run {
                // the first plan of member type 1, else the first plan, as the A page's stay dialog offers
                val goods = mGoodsList.firstOrNull { it.memberType == 1 } ?: mGoodsList.firstOrNull()
                dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(this).apply {
                    goods?.let {
                        openNowPrice = (if (TextUtils.isEmpty(it.firstPrice)) it.unitPrice else it.firstPrice) ?: ""
                    }
                    onPayCallback = Runnable {
                        goods?.let { onConfirmClick(UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO, it) }
                    }
                    onLookGGUseCallback = Runnable { onCloseCallback(false) }
                }
            }
        }
        dramaInnerPlayStayDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        playTipDialog?.dismiss()
        dramaInnerPlayStayDialog?.dismiss()
    }
}
