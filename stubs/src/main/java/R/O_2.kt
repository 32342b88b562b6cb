/* Shrinker's name for compose-foundation's Handle enum (androidx.compose.foundation.text: Cursor, SelectionStart, SelectionEnd). */
package R

internal typealias O_2 = androidx.compose.foundation.text.Handle
