/* common.OriginalSize stands for ExtendedFloatingActionButton's match-parent Size (fab.FabSize). */
package common

typealias OriginalSize = fab.FabSize
