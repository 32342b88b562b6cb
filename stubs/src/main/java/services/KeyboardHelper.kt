/* services.KeyboardHelper stands for androidx.core's SoftwareKeyboardControllerCompat (made with the view). */
package services

typealias KeyboardHelper = androidx.core.view.SoftwareKeyboardControllerCompat
