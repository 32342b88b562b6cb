/*
 * Reads the attributes of a <Variant> element, through ConstraintLayout's Variant styleable, into
 * four size bounds and a constraint set id. matches then tests a width and height against those
 * bounds. A bound whose attribute is absent stays NaN and is skipped.
 */
package motion

import android.content.Context
import android.util.Xml
import androidx.constraintlayout.widget.R
import org.xmlpull.v1.XmlPullParser

/**
 * One <Variant> of a State: the constraint set to use inside a size region. A bound that is not
 * given (NaN) does not limit the region.
 */
class Variant(context: Context, parser: XmlPullParser) {
    /**
     * All four bounds start as NaN, so an attribute left out of the XML leaves that side of the
     * region open; getDimension gives present values in pixels.
     */
    var minWidth = Float.NaN
    var minHeight = Float.NaN
    var maxWidth = Float.NaN
    var maxHeight = Float.NaN
    var constraintId: Int = -1

    init {
        val a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant)
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.Variant_constraints -> constraintId = a.getResourceId(attr, constraintId)
                R.styleable.Variant_region_heightLessThan -> maxHeight = a.getDimension(attr, maxHeight)
                R.styleable.Variant_region_heightMoreThan -> minHeight = a.getDimension(attr, minHeight)
                R.styleable.Variant_region_widthLessThan -> maxWidth = a.getDimension(attr, maxWidth)
                R.styleable.Variant_region_widthMoreThan -> minWidth = a.getDimension(attr, minWidth)
            }
        }
        // recycle hands the TypedArray back, so it must come after every read in the loop.
        a.recycle()
    }

    /**
     * Bounds are inclusive: a width equal to minWidth or maxWidth still matches. For example, with
     * only widthMoreThan at 600px, width 600 matches, 599 does not, and any height passes.
     */
    fun matches(width: Float, height: Float): Boolean {
        if (!minWidth.isNaN() && width < minWidth) return false
        if (!minHeight.isNaN() && height < minHeight) return false
        if (!maxWidth.isNaN() && width > maxWidth) return false
        if (!maxHeight.isNaN() && height > maxHeight) return false
        return true
    }
}
