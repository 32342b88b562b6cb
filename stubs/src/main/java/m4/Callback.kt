/* Shrinker's name for kotlin.jvm.functions.Function1 as the merged dispatch classes implement it: (Any?) -> Any?. */
package m4

typealias Callback = (Any?) -> Any?
