/* Shrinker's name T.w_2: the Android view (android.view.View) a compose text-input session is started on. */
package T

typealias w_2 = android.view.View
