/* fab.FabSize stands for material's ExtendedFloatingActionButton.Size (package-private interface). */
package fab

import android.view.ViewGroup

interface FabSize {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
