/* Invented name for a compose expandable's state holder: expanded = its MutableState<Boolean>. */
package app.toggle

import androidx.compose.runtime.MutableState

class ToggleModel(val expanded: MutableState<Boolean>)
