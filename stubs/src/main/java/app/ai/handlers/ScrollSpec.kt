/* app.ai.handlers.ScrollSpec stands for compose-foundation's BringIntoViewSpec. */
package app.ai.handlers

typealias ScrollSpec = androidx.compose.foundation.gestures.BringIntoViewSpec
