/*
 * Invented name of Kotlin's one-argument function type (kotlin.jvm.functions.Function1) as R8's
 * merged lambda classes implement it: Callback = (Any?) -> Any?, so an instance goes wherever a
 * one-argument lambda is taken (a lazy list's key, a navigation option block).
 */
package functions

typealias Callback = (Any?) -> Any?
