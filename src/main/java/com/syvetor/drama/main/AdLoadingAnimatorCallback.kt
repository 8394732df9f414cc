/*
 * Resets the presenter's ad state, then dismisses the fragment's ad loading animator; the Boolean
 * argument is ignored.
 */
package com.syvetor.drama.main

/**
 * 广告加载动画回调：重置广告状态并关闭动画视图
 */
class AdLoadingAnimatorCallback(private val fragment: DramaMainFragment) :
    Function1<Boolean, Unit> {

    override fun invoke(canInvokeRedPocket: Boolean) {
        (fragment.presenter as DramaMainPresenter).resetAdState()
        fragment.dismissAdLoadingAnimatorView()
    }
}
