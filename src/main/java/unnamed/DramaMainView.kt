/*
 * Each method is a screen action the presenter triggers: tab setup, the new-user red pocket's two
 * loading views, its dialog and open timer, new-user tips, the float window, the purchase page and
 * award receipt.
 */
package unnamed

/** What DramaMainPresenter asks of the main screen (DramaMainFragment). */
interface DramaMainView {
    fun showTabPage(mainTabs: List<MainTab>)
    fun showNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView2()
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun startNewUserRedPocketDialogOpenTimber()
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    /**
     * The one query here; it tells the caller whether the red pocket dialog has been dismissed.
     */
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun showFloatWindow()
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun receiveAward(isGetGoldCoinAward: Boolean, award: AwardBean?)
}
