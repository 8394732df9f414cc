package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** Answers the JS bridge call with at most [limit] entries of what DataCenter returns. */
class DramaHistoryListener(private val limit: Int, private val handler: CompletionHandler<*>) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        DramaWebInterface.handleDramaHistory(limit, handler, items)
    }
}
