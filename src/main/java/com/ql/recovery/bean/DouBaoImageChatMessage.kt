/*
 * Pairs a type string with an ImageUrl object; both fields are mutable.
 */
package com.ql.recovery.bean

data class DouBaoImageChatMessage(var type: String, var image_url: ImageUrl)
