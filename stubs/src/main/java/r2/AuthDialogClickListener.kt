/*
 * The shrunk name of a library view model that an initializer builds from the entry's SavedStateHandle
 * (as navigation-compose's BackStackEntryIdViewModel is): a plain stand-in that keeps the handle.
 */
package r2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AuthDialogClickListener(@JvmField val handle: SavedStateHandle) : ViewModel()
