/*
 * Shrinker's name of a Material BottomSheetBehavior member: P(state) = setState(state).
 */
package com.google.android.material.bottomsheet

fun BottomSheetBehavior<*>.P(state: Int) = setState(state)
