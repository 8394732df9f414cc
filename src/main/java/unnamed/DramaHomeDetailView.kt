package unnamed

/** What DramaHomeDetailPresenter hands a home category list. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(list: List<DramaItemsHolder>)
}
