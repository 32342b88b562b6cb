/* Shrinker's name N0.i0_2: a frame callback compose-ui posts to the Choreographer (android.view.Choreographer.FrameCallback). */
package N0

typealias i0_2 = android.view.Choreographer.FrameCallback
