/*
 * Stands in for CameraX's LifecycleCameraController (androidx.camera:camera-view), which no
 * registry here serves: a camera controller that a PreviewView can be given.
 */
package androidx.camera.view

import android.content.Context

class LifecycleCameraController(val context: Context)
