/*
 * PopupLayout.j = compose-ui's PopupLayout.updateParameters(onDismissRequest, properties, testTag,
 * layoutDirection); called on the popup, as PopupLayout's companion is private.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.ui.window

import androidx.compose.ui.unit.LayoutDirection

fun PopupLayout.j(
    onDismissRequest: (() -> Unit)?,
    properties: PopupProperties,
    testTag: String,
    layoutDirection: LayoutDirection
) = updateParameters(onDismissRequest, properties, testTag, layoutDirection)
