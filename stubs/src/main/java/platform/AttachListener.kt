/* platform.AttachListener stands for android.view.View.OnAttachStateChangeListener. */
package platform

typealias AttachListener = android.view.View.OnAttachStateChangeListener
