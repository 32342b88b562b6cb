/*
 * A plain holder of type, icon, name and subtitle, with no Parcelable support.
 */
package com.ql.recovery.bean

data class ResourceExt(var type: String, var icon: Int, var name: String, var subtitle: String)
