/*
 * Invented name of Guava's ListenableFuture (com.google.common.util.concurrent) as CameraX's AsyncFunction returns it.
 */
package app.future

typealias PlayerState<T> = com.google.common.util.concurrent.ListenableFuture<T>
