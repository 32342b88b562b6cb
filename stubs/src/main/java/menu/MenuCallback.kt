/*
 * menu.MenuCallback / menu.MenuModel: appcompat's MenuPresenter.Callback (onOpenSubMenu as onItemSelected,
 * onCloseMenu as onStateChanged) over its MenuBuilder, under the names ads.AdCallbacks uses.
 */
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback {
    fun onItemSelected(menu: MenuModel): Boolean

    fun onStateChanged(menu: MenuModel, closing: Boolean)
}
