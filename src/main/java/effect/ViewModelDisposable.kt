package effect

import androidx.lifecycle.ViewModel

/**
 * What a view-model action gives back for a kind it does not handle.
 */
class ViewModelDisposable(val viewModel: ViewModel, val kind: Int)
