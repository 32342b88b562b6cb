/*
 * Shrinker's names for kotlin.text's StringsKt: i_2.B0(s) = isBlank, i_2.C0(ch, start, mask, s) =
 * indexOf(ch, startIndex, ignoreCase = false) with the masked parameters defaulted;
 * p_2.i0(a, b, ignoreCase) = equals(a, b, ignoreCase), p_2.l0(n, s) = repeat(s, n).
 */
package t4

object i_2 {
    @JvmStatic fun B0(s: CharSequence): Boolean = s.isBlank()

    @JvmStatic
    fun C0(ch: Char, startIndex: Int, mask: Int, s: CharSequence): Int =
        s.indexOf(ch, if (mask and 2 != 0) 0 else startIndex)

    /** T0(n, s) = take(s, n), the first n characters. */
    @JvmStatic fun T0(n: Int, s: String): String = s.take(n)
}

object p_2 {
    @JvmStatic fun i0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun l0(n: Int, s: CharSequence): String = s.repeat(n)
}
