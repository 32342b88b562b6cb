/*
 * Invented name of Kotlin's no-argument function type (kotlin.jvm.functions.Function0) as the login page's custom
 * view click hands it on: Action = () -> Unit.
 */
package app.func

typealias Action = () -> Unit
