/*
 * Parcelable AI model entry with name, code, description and an integer icon.
 */
package com.ql.recovery.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIModel(var name: String, var code: String, var description: String, var icon: Int): Parcelable
