/*
 * Shrinker's names of appcompat's menu classes: j_2 = MenuBuilder, x_2(context, menu) =
 * MenuWrapperICS (the platform Menu over a support menu).
 */
package n

typealias j_2 = androidx.appcompat.view.menu.MenuBuilder
typealias x_2 = androidx.appcompat.view.menu.MenuWrapperICS
