/*
 * Invented name for Compose's graphics Matrix (its values array) that the catch-all
 * app.ui.callbacks.MultiActionLambda2 (kind 10) uses.
 */
package app.ui.graphics

typealias MatrixValues = androidx.compose.ui.graphics.Matrix
