// Stands for Compose UI's androidx.compose.ui.focus.FocusState (FocusInfo) and its internal
// implementation FocusStateImpl (FocusInfoImpl), read through the public FocusState.
package app.ui.focus

import androidx.compose.ui.focus.FocusState

typealias FocusInfo = FocusState

typealias FocusInfoImpl = FocusState
