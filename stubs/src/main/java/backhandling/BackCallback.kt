/* backhandling.BackCallback stands for material's MaterialBackHandler. */
package backhandling

typealias BackCallback = com.google.android.material.motion.MaterialBackHandler
