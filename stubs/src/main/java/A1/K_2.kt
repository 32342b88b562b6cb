/* Shrinker's name for androidx.lifecycle.ViewModelLazy (the `by viewModels()` delegate; value = the view model). */
package A1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

typealias K_2<VM> = ViewModelLazy<VM>
