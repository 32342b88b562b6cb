/*
 * Stands in for CameraX's OutputResults (androidx.camera:camera-video), which no registry here
 * serves: where a finished recording was written.
 */
package androidx.camera.video

import android.net.Uri

class OutputResults internal constructor(val outputUri: Uri)
