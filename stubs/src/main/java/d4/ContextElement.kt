/* Shrinker's name for kotlin.coroutines.CoroutineContext.Element. */
package d4

typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
