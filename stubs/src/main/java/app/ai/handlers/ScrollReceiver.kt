/* app.ai.handlers.ScrollReceiver stands for compose-foundation's ScrollScope (scrollBy). */
package app.ai.handlers

typealias ScrollReceiver = androidx.compose.foundation.gestures.ScrollScope
