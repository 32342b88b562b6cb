/*
 * R8's static name for a private lambda of media3's FragmentedMp4Extractor (androidx.media3.extractor.mp4):
 * c(extractor, presentationTimeUs, data) = the output of its reordering SEI queue, which writes the caption SEI
 * message to the extractor's caption track outputs, reached by reflection.
 */
package media3

import androidx.media3.common.util.ParsableByteArray

object FragmentedMp4Extractor {
    @JvmStatic
    fun c(extractor: androidx.media3.extractor.mp4.FragmentedMp4Extractor, presentationTimeUs: Long, data: ParsableByteArray) {
        callPrivateLambda(
            androidx.media3.extractor.mp4.FragmentedMp4Extractor::class.java, "new", extractor, presentationTimeUs, data
        )
    }
}
