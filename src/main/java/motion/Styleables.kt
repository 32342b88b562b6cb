package motion

import androidx.constraintlayout.widget.R

/** The attributes of a <StateSet> (index 0: defaultState). */
object Styleables {
    @JvmField
    val STATE_SET: IntArray = R.styleable.StateSet
}
