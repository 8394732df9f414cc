package unnamed

/**
 * The membership page as its presenter sees it.
 */
interface InnerBuyView {

    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<UserData.MemberInfo.MemberGoods>)

    fun orderWithCommodityCallback(isSuccess: Boolean, erroMsg: String?)
}
