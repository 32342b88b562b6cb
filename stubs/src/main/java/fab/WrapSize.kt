/* fab.WrapSize stands for ExtendedFloatingActionButton's wrap-content Size, measured on its view. */
package fab

import android.view.View

interface WrapSize : FabSize {
    val view: View
}
