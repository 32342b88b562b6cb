/* functions.BindConfirmCallback: Kotlin's two-argument function type (Function2), invoke(confirmed, result). */
package functions

typealias BindConfirmCallback = (Any?, Any?) -> Any?
