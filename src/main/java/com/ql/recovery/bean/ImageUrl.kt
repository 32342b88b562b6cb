/*
 * Wraps a single mutable image URL string as a data class.
 */
package com.ql.recovery.bean

data class ImageUrl(
    var url: String
)
