/*
 * R8's static name for a private lambda of media3's SubtitleExtractor (androidx.media3.extractor.text):
 * a(extractor, cues) = the consumer parseAndWriteToOutput hands the parser, which keeps the parsed cues as a
 * sample of the extractor's output, reached by reflection.
 */
package media3

import androidx.media3.extractor.text.CuesWithTiming

object SubtitleExtractor {
    @JvmStatic
    fun a(extractor: androidx.media3.extractor.text.SubtitleExtractor, cues: CuesWithTiming) {
        callPrivateLambda(
            androidx.media3.extractor.text.SubtitleExtractor::class.java, "parseAndWriteToOutput", extractor, cues
        )
    }
}
