/*
 * app.aitask.InputViewHolder: compose-ui's TextInputServiceAndroid (Kotlin-internal), as its input-connection lambda
 * reads it (app.ui.callbacks.ActionRunner kind 16): the view the text input is attached to.
 */
package app.aitask

open class InputViewHolder(@JvmField val view: android.view.View)
