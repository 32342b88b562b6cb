/*
 * selection.SelectionState stands for compose-foundation's internal legacy text input request
 * state (the value, IME options, input session and action handler of the running input, and what
 * it reads from the node and the platform); a plain stand-in holding them.
 */
package selection

import locals.PlatformService
import textinput.InputOptions
import textinput.TextValue

class SelectionState {
    var textValue: TextValue? = null
    var inputOptions: InputOptions? = null
    var session: androidx.compose.ui.text.input.TextInputSession? = null
    var actionRunner: fieldstate.ActionRunner? = null
    var primary: Any? = null
    var secondary: Any? = null
    var platformService: PlatformService? = null
}
