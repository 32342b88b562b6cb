/* lazylist.ListContent stands for compose-foundation's internal LazyListIntervalContent, as lazylist.ItemContent does. */
package lazylist

typealias ListContent = ItemContent
