package ui

import androidx.compose.ui.Modifier
import widget.debounceClickable

/**
 * A list row's click: widget.debounceClickable for a handler that returns a value (the menu's
 * click actions).
 */
fun Modifier.itemClick(onClick: () -> Any?): Modifier = debounceClickable { onClick() }
