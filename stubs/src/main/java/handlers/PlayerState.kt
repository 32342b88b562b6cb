/*
 * The pending operation of media3's SimpleBasePlayer that app.dispatch.DispatchTask (kind 18) hands to
 * media3.SimpleBasePlayer.p: Guava's ListenableFuture.
 */
package handlers

typealias PlayerState = com.google.common.util.concurrent.ListenableFuture<*>
