/* Invented name of androidx.compose.foundation.lazy.grid.LazyGridItemScope. */
package app.ui.lazygrid

typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
