/* ranges.IndexRange stands for kotlin's IntRange (the lazy list's nearest item range). */
package ranges

typealias IndexRange = IntRange
