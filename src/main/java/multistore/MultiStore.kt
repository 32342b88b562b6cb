package multistore

import androidx.compose.foundation.lazy.layout.IntervalList
import app.upload.MultiUploadListener
import app.upload.UploadListener

/**
 * Kind 3 collects the URLs of an upload of several files into the shared list and tells the
 * callback once all of them are in; the interval form (a lazy grid's IntervalList) answers size and
 * the interval that holds an index (a = its start index, c = its content).
 */
class MultiStore : UploadListener {
    val kind: Int
    private val list: Any?
    private val expected: Int
    private val callback: MultiUploadListener?

    constructor(list: ArrayList<Any?>, expected: Int, callback: MultiUploadListener?, kind: Int) {
        this.kind = kind
        this.list = list
        this.expected = expected
        this.callback = callback
    }

    constructor(intervals: IntervalList<*>) {
        this.kind = 0
        this.list = intervals
        this.expected = 0
        this.callback = null
    }

    val size: Int
        get() = (list as? IntervalList<*>)?.size ?: (list as List<*>).size

    fun intervalAt(index: Int): Slot {
        val interval = (list as IntervalList<*>)[index]
        return Slot(interval.startIndex, interval.value)
    }

    class Slot(val a: Int, val c: Any?)

    override fun onSuccess(imageUrl: String) {
        @Suppress("UNCHECKED_CAST")
        val urls = list as ArrayList<Any?>
        val done = synchronized(urls) {
            urls.add(imageUrl)
            urls.size == expected
        }
        if (done) callback?.onSuccess(urls)
    }

    override fun onFailure(errorMsg: String) {
        callback?.onFailure(errorMsg)
    }
}
