/*
 * Holds a set of states whose storage depends on the constructor: data is a growable LongArray of
 * ids counted by size, a SparseArray of State parsed from XML with size taken from a resource id,
 * or a BottomSheetBehavior that perform calls P on with size. Each method casts data to its own
 * form, so addId, containsId and removeId need a LongArray, findStateId a SparseArray of State,
 * and perform a BottomSheetBehavior.
 */
package motion

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.SparseArray
import android.util.Xml
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.P
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class StateSet : ViewCommand
{
  @JvmField var data: Any? = null
  @JvmField var size: Int = 0

  constructor(data: Any?, size: Int)
  {
    this.data = data
    this.size = size
  }

  // id 4 gives a one-element list holding null with size 1; any other id gives an empty
  // StringBuilder with size 0.
  constructor(id: Int)
  {
    this.data = (if (id == 4) Collections.singletonList<Any?>(null) else StringBuilder())
    this.size = if (id == 4) 1 else 0
  }

    constructor(context: Context, parser: XmlResourceParser)
    {
        val states = SparseArray<State>()
        this.data = states
        // size stays -1 unless the attribute at index 0 is present; then its resource id replaces
        // it.
        this.size = -1
        val a: TypedArray
        a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.STATE_SET)
        val n: Int = a.getIndexCount()
        for (i in 0 until n)
        {
            val attr: Int = a.getIndex(i)
            if (attr == 0)
            {
                this.size = a.getResourceId(attr, this.size)
            }
        }
        a.recycle()
        var type: Int
        // An XmlPullParserException or IOException ends parsing without being rethrown; states
        // stored before it remain in data.
        try
        {
            type = parser.getEventType()
            var layout: State? = null
            COMPUTE@ while (type != XmlPullParser.END_DOCUMENT)
            {
                when (type)
                {
                    XmlPullParser.START_TAG ->
                    {
                        when (parser.getName())
                        {
                            "State" ->
                            {
                                layout = State(context, parser)
                                // put replaces an earlier State with the same id; layout becomes
                                // the parent of the Variant tags that follow.
                                states.put(layout.id, layout)
                            }

                            "Variant" ->
                            {
                                val variant = Variant(context, parser)
                                if (layout != null)
                                {
                                    layout.variants.add(variant)
                                }
                            }
                        }
                    }

                    XmlPullParser.END_TAG ->
                    {
                        if ("StateSet" == parser.getName())
                        {
                            // Ends at the closing StateSet tag; otherwise the loop runs to
                            // END_DOCUMENT.
                            break@COMPUTE
                        }
                    }
                }
                type = parser.next()
            }
    } catch (e: XmlPullParserException)
    {

    } catch (e: IOException)
    {

    }
    }

    // Leaves data null and size 0; data must be assigned before any method that casts it.
    constructor()

    fun addId(id: Long)
    {
        // Duplicate ids are ignored, so each id appears at most once among the first size slots.
        if (this@StateSet.containsId(id)) return
        val count: Int = this@StateSet.size
        var ids = this@StateSet.data as LongArray
        // Grows to at least double the length, e.g. size 4 in a length-4 array becomes length 8;
        // an empty array grows to length 1.
        if (count >= ids.size)
        {
            ids = Arrays.copyOf(ids, Math.max(count + 1, ids.size * 2))
            this@StateSet.data = ids
        }
        ids[count] = id
        if (count >= this@StateSet.size)
        {
            this@StateSet.size = count + 1
        }
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean
    {
        (this.data as BottomSheetBehavior<*>).P(this.size)
        return true
    }

    fun containsId(id: Long): Boolean
    {
        val n: Int = this@StateSet.size
        for (i in 0 until n)
        {
            if ((this@StateSet.data as LongArray)[i] == id) return true
        }
        return false
    }

    fun removeId(id: Long)
    {
        val n: Int = this@StateSet.size
        for (i in 0 until n)
        {
            if (id == (this@StateSet.data as LongArray)[i])
            {
                // Shifts later ids left over the match, e.g. [7, 9, 3] removing 9 gives [7, 3, 3]
                // with size 2, the last slot no longer counted.
                for (j in i until this@StateSet.size - 1)
                {
                    (this@StateSet.data as LongArray)[j] = (this@StateSet.data as LongArray)[j + 1]
                }
                this@StateSet.size--
                return
            }
        }
    }

    fun findStateId(id: Int): Int
    {
        val state: State?
        var variantMatch: Int
        val DEFAULT: Int = -1
        val dimension = -1f
        val states = data as SparseArray<*>
        if (-1 == id)
        {
            // Inside this branch id equals DEFAULT, so the State at index 0, the one with the
            // smallest key, is used.
            state = (if ((id == DEFAULT)) states.valueAt(0) else states.get(DEFAULT)) as State?
            if ((state == null)) return DEFAULT
            variantMatch = -1
            val sz = state.variants.size
            for (i in 0 until sz)
            {
                if ((state.variants[i] as Variant).matches(dimension, dimension))
                {
                    variantMatch = i
                    break
                }
            }
            // no variant matches the requested id
            if (-1 == variantMatch) return DEFAULT
            // variantMatch is a valid index here, so the matched variant's constraintId is
            // returned.
            return if (variantMatch == DEFAULT) state.constraintId else (state.variants[variantMatch] as Variant).constraintId
        }
        state = states.get(id) as State?
        if (state == null)
        {
            return DEFAULT
        }
        // use the first matching variant
        variantMatch = -1
        run {
            var i = 0
            while (i < state.variants.size)
            {
                if ((state.variants[i] as Variant).matches(dimension, dimension))
                {
                    variantMatch = i
                    break
                }
                i++
            }
        }
        // If no variant matched, variantMatch is still -1, equal to DEFAULT, so the State's own
        // constraintId is returned.
        return if (variantMatch == DEFAULT) state.constraintId else (state.variants[variantMatch] as Variant).constraintId
    }


}
