/*
 * The shrinker's name of the value that CameraX's MappingRedirectableLiveData receives from the live data it is
 * redirected to (a generic value, erased): any object.
 */
package androidx.lifecycle

typealias D_2 = Any
