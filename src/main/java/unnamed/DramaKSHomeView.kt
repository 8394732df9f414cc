package unnamed

/** What DramaKSHomePresenter hands the Kuaishou home tab. */
interface DramaKSHomeView {
    fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo)
}
