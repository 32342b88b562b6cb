/*
 * Shrinker's name N0.Y: the component callbacks compose-ui's AndroidCompositionLocals register on the
 * application context to drop their image-vector cache on a configuration change
 * (android.content.ComponentCallbacks2).
 */
package N0

typealias Y = android.content.ComponentCallbacks2
