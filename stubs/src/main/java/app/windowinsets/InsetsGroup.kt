/*
 * Invented name of a group of insets entries held by InsetsTracker (Compose foundation's insets holders).
 */
package app.windowinsets

class InsetsGroup {
    val entries = ArrayList<Any?>()
}
