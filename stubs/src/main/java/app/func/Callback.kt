/*
 * Invented name of Kotlin's one-argument function type (kotlin.jvm.functions.Function1), as functions.Callback:
 * Callback = (Any?) -> Any?.
 */
package app.func

typealias Callback = (Any?) -> Any?
