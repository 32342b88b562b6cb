/* views.InteractionTracker stands for compose-foundation's MutableInteractionSource. */
package views

typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
