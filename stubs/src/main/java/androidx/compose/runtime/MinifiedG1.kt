/*
 * The shrinker's name g1 for androidx.compose.runtime.State, as the app's callbacks read it
 * (value: an Int or a Boolean state).
 */
package androidx.compose.runtime

typealias g1 = State<*>
