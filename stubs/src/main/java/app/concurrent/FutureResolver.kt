/*
 * Invented name of androidx.concurrent's CallbackToFutureAdapter.Resolver: starts the work of a future and is
 * handed its completer (attachCompleter).
 */
package app.concurrent

typealias FutureResolver<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
