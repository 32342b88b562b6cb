/*
 * R8's name for what ProcessCameraProvider's getInstance transform captures (ProcessCameraProvider.a): the
 * process-wide ProcessCameraProvider.
 */
package androidx.camera.lifecycle

typealias a_2 = ProcessCameraProvider
