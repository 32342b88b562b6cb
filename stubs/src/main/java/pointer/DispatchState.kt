/* pointer.DispatchState stands for compose-ui's PointerInteropFilter.DispatchToViewState (internal). */
package pointer

enum class DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
