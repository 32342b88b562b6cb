package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import m4.c_2

/**
 * R8 lambda group that AIVideoItemLambda remembers for each of the four reference slots (kind =
 * slot index): the picked image (the picker hands back a list) takes the slot, empty slots before
 * it are held by Uri.EMPTY, and the whole list goes to the screen's picker callback.
 */
class ImageSlotCallback(private val images: SnapshotStateList<*>, private val picker: Any, private val kind: Int) : c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val picked = (if (p1 is List<*>) p1.firstOrNull() else p1) as Uri? ?: return Unit
        val list = images as SnapshotStateList<Any?>
        while (list.size <= kind) list.add(Uri.EMPTY)
        list[kind] = picked
        (picker as (Any?) -> Any?).invoke(list)
        return Unit
    }
}
