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

/* MenuBuilder's callback as a property: set hands on to setCallback; get reads the private mCallback by reflection. */
var MenuModel.callback: androidx.appcompat.view.menu.MenuBuilder.Callback?
    get() = MenuModel::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(this) as androidx.appcompat.view.menu.MenuBuilder.Callback?
    set(value) = setCallback(value)
