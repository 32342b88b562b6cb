/* Shrinker's name for lifecycle-viewmodel's CreationExtras, the receiver of a viewModelFactory initializer { }. */
package j2

typealias InitializerScope = androidx.lifecycle.viewmodel.CreationExtras
