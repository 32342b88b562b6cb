/*
 * app.aitask.StepOwner / StepInput: the two values of foundation's text-input session launch
 * (LegacyAdaptingPlatformTextInputModifierNode.launchTextInputSession's coroutine, app.aitask.SuspendStepContinuation):
 * StepOwner = compose-ui's PlatformTextInputModifierNode, StepInput = the session block
 * (suspend PlatformTextInputSessionScope.() -> Nothing).
 */
package app.aitask

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope

typealias StepOwner = PlatformTextInputModifierNode
typealias StepInput = suspend PlatformTextInputSessionScope.() -> Nothing
