/* Shrinker's name for androidx.lifecycle.ViewModelLazy (the `by viewModels()` delegate; value = the view model). */
package A1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

typealias K_2<VM> = ViewModelLazy<VM>

/** ViewModelLazy's constructor as the JVM sees it: its producers are plain Function0s. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> K_2(
    viewModelClass: KClass<VM>, storeProducer: Function0<Any?>, factoryProducer: Function0<Any?>,
    extrasProducer: Function0<Any?>
): ViewModelLazy<VM> = ViewModelLazy(
    viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory,
    extrasProducer as () -> CreationExtras
)
