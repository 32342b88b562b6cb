/*
 * The two speaker roles, User and Assistant, as a plain enum.
 */
package com.ql.recovery.bean

enum class Role {
    User,
    Assistant
}
