/* lazylist.ItemScope stands for compose-foundation's LazyItemScope. */
package lazylist

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
