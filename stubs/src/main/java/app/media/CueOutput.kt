/*
 * Invented name of media3's consumer of parsed subtitle cues (androidx.media3.common.util.Consumer<CuesWithTiming>
 * as the text renderers take it): onCues(cues) = accept(cues).
 */
package app.media

import androidx.media3.extractor.text.CuesWithTiming

fun interface CueOutput {
    fun onCues(cues: CuesWithTiming)
}
