@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
/* changes.ChangeRecord stands for Compose runtime's internal changelist.ChangeList, named through the build's friend path. */
package changes

typealias ChangeRecord = androidx.compose.runtime.changelist.ChangeList
