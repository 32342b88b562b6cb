/*
 * Shrinker's name for PointerInteropFilter's private DispatchToViewState enum (androidx.compose.ui.input.pointer):
 * whether a touch stream goes to the wrapped view (stand-in with the same constants).
 */
package G0

enum class x_2 { Unknown, Dispatching, NotDispatching }
