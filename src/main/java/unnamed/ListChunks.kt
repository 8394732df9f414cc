/*
 * Splits a list into consecutive pieces of at most chunkSize items.
 */
package unnamed

class ListChunks {

    companion object ListChunker {
        fun <T> chunk(list: List<T>, chunkSize: Int): List<List<T>> {
            val totalSize = list.size
            // chunkSize must be positive; 10 items with size 4 give (10+3)/4 = 3 chunks, covering
            // 0-4, 4-8 and 8-10, so only the last one is shorter.
            val chunkCount = (totalSize + chunkSize - 1) / chunkSize // 向上取整
            val result = ArrayList<List<T>>(chunkCount)
            for (i in 0 until chunkCount) {
                val start = i * chunkSize
                val end = minOf(start + chunkSize, totalSize)
                result.add(list.subList(start, end)) // 子列表不拷贝，效率更高
            }
            return result
        }
    }
}
