/* The compiler's when-mapping of the magnifier centre over Handle (R.O_2): Cursor 1, SelectionStart 2, SelectionEnd 3, by ordinal. */
package V

object X {
    @JvmField val `$SwitchMap$R$O_2` = intArrayOf(1, 2, 3)
}
