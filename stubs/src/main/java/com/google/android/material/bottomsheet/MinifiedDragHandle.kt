/*
 * Shrinker's name of a private Material BottomSheetDragHandleView member: a() = expandOrCollapseBottomSheetIfPossible()
 * (expands or collapses the sheet it belongs to, answering whether it could), reached by reflection.
 */
package com.google.android.material.bottomsheet

fun BottomSheetDragHandleView.a(): Boolean {
    val method = BottomSheetDragHandleView::class.java.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible")
    method.isAccessible = true
    return method.invoke(this) as Boolean
}
