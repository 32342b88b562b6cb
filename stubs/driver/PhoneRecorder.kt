package driver

/*
 * Stand-in for the phone's MediaRecorder (a device): Robolectric's recorder keeps its settings and states but
 * writes nothing, so a clip recorded by the app (CameraActivity) would not exist. When it stops, this one writes a
 * placeholder clip of its own making to the output file (the empty MP4 of the CameraX stand-in: no tracks).
 * robolectric.properties names it, for the start command and the tests alike.
 */

import android.media.MediaRecorder
import androidx.camera.video.Recording
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

@Implements(MediaRecorder::class)
class PhoneRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        outputPath?.let { File(it).writeBytes(Recording.emptyMp4()) }
    }
}
