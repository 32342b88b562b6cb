/*
 * R8's names for the safe-cast lambdas of kotlinx-coroutines' CoroutineDispatcher.Key and
 * ExecutorCoroutineDispatcher.Key (AbstractCoroutineContextKey): a(element) = the element as that dispatcher, or null.
 */
package androidx.camera.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

fun CoroutineDispatcher.Key.a(element: CoroutineContext.Element?): Any? = element as? CoroutineDispatcher

fun ExecutorCoroutineDispatcher.Key.a(element: CoroutineContext.Element?): Any? = element as? ExecutorCoroutineDispatcher
