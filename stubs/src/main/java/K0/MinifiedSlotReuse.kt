/*
 * Shrinker's names of Compose UI's SubcomposeSlotReusePolicy: k0_2 = the policy (h =
 * getSlotsToRetain, b = areCompatible), j0_2 = its SlotIdsSet.
 */
package K0

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

typealias j0_2 = SubcomposeSlotReusePolicy.SlotIdsSet

interface k0_2 : SubcomposeSlotReusePolicy {
    fun h(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet)
    fun b(oldItem: Any?, newItem: Any?): Boolean

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) = h(slotIds)
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean = b(slotId, reusableSlotId)
}
