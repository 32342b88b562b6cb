/*
 * compose-ui's pointer-input internals under invented names: PointerSample = PointerInputEventData
 * (one pointer of a motion event), PointerRecord = PointerInputChangeEventProducer.PointerInputData
 * (what was last seen of a pointer), PointerChangeRecord = the PointerInputChange it builds,
 * PointerEventBatch = InternalPointerEvent (the changes by id and the event). Positions are packed
 * Offsets (Long), as the library keeps them.
 */
package pointer

import androidx.collection.LongSparseArray
import events.EventBundle

class PointerSample(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val screenPosition: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
)

class PointerRecord(val uptime: Long, val screenPosition: Long, val down: Boolean)

class PointerChangeRecord(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
)

class PointerEventBatch(val changes: LongSparseArray<Any?>, val event: EventBundle)
