package motion

import android.content.Context
import android.util.Xml
import androidx.constraintlayout.widget.R
import org.xmlpull.v1.XmlPullParser

/**
 * One <State> of a StateSet: its id, the constraint set it stands for and its <Variant>s.
 */
class State(context: Context, parser: XmlPullParser) {
    var id: Int = 0
    var constraintId: Int = -1
    val variants = ArrayList<Variant>()

    init {
        val a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State)
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.State_android_id) {
                id = a.getResourceId(attr, id)
            } else if (attr == R.styleable.State_constraints) {
                constraintId = a.getResourceId(attr, constraintId)
            }
        }
        a.recycle()
    }
}
