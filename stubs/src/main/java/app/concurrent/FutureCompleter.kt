/*
 * Invented name of androidx.concurrent's CallbackToFutureAdapter.Completer: completes the future it belongs to.
 */
package app.concurrent

typealias FutureCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
