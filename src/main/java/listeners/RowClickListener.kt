package listeners

import android.view.View

/** Takes a tap on a list row itself, so it goes no further; the row's own views act on their taps. */
class RowClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
