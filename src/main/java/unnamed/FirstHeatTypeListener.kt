package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** Answers the JS bridge call with at most [limit] entries of what DataCenter returns. */
class FirstHeatTypeListener(private val limit: Int, private val handler: CompletionHandler<*>) : (List<DramaItemsHolder>) -> Unit {
    override fun invoke(items: List<DramaItemsHolder>) {
        DramaWebInterface.handleFirstHeatTypeList(limit, handler, items)
    }
}
