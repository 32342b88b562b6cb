/*
 * Shrinker's name N0.Z_2: the component callbacks compose-ui's AndroidCompositionLocals register on the
 * application context to drop their resource-id cache on a configuration change
 * (android.content.ComponentCallbacks2).
 */
package N0

typealias Z_2 = android.content.ComponentCallbacks2
