/*
 * Z.f_2: a state value type the map cannot name (app.ui.callbacks.ActivityStateAction kind 27 only
 * casts a state's value to it and hands it back).
 */
package Z

typealias f_2 = Any
