/*
 * Shrinker's name of the main screen's (Int) callback type (app.common.IntValueCallback, which
 * app.callback.IntCallback and app.ui.common.IntCallback also name): the compiled bottom bar's
 * item clicks (NavItemClick = ContextActionLambda) hand it the tab they select.
 */
package K

typealias A_2 = app.common.IntValueCallback
