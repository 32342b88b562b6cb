/*
 * Bundles description, email, os and an image list; only the list is nullable.
 */
package com.ql.recovery.bean

data class Feedback(
    var description: String, var email: String, var images: MutableList<String>?, var os: String
)
