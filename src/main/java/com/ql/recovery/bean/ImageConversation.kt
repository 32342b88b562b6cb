/*
 * Groups a list of image messages under a single string id.
 */
package com.ql.recovery.bean

data class ImageConversation(
    var id: String,
    var message: List<ImageMessage>
)
