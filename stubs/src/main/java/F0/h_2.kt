/*
 * F0.h_2: an R8 lambda class that no map or library names; every use hands it one value and calls
 * it (a scene's refer photos, a text change), so it is read as the one-argument function type.
 */
package F0

typealias h_2 = (Any?) -> Any?
