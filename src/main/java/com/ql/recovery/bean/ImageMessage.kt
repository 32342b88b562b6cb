/*
 * One message in an image task: sender, content or url, role, type and creation time.
 */
package com.ql.recovery.bean

data class ImageMessage(
    var uid: Int,
    var taskId: String,
    var avatar: String = "",
    var name: String = "",
    var content: String = "",
    var url: String = "",
    var role: String,
    var type: String,
    var createdAt: Long
)
