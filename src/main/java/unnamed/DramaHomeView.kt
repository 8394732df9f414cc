package unnamed

/** What DramaHomePresenter hands the home tab (DramaHomeFragment and its B variant). */
interface DramaHomeView {
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItemsHolder>)
    fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun userBindInfoCallback(userIconUrl: String?)
    fun userLevelCallback(userLevel: Int)
    fun userModeCallback(userMode: String?)
}
