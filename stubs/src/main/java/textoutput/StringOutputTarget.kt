/* textoutput.StringOutputTarget: an output.OutputTarget that writes into a StringBuilder (buffer.builder). */
package textoutput

import output.OutputTarget

class StringOutputTarget : OutputTarget {
    class Buffer(val builder: StringBuilder = StringBuilder())

    val buffer = Buffer()
}
