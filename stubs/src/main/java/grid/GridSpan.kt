/*
 * grid.GridInterval / GridSpan: compose-foundation's LazyGridInterval (its span per index) and
 * GridItemSpan's full-line span, as the lazy grid's selection check reads them.
 */
package grid

class GridInterval(val span: ((Int) -> Any?)?)

object GridSpan {
    @JvmField
    val FULL_LINE: Any = Any()
}
