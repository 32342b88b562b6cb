/* indexranges.IndexRange stands for kotlin's IntRange (a lazy layout's nearest item range). */
package indexranges

typealias IndexRange = IntRange
