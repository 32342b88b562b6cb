/*
 * Pieces of media3's DefaultTrackSelector (androidx.media3.exoplayer.trackselection) that it keeps package-private:
 * TrackInfo.Factory = its factory of a renderer's track infos for one track group; b(parameters, rendererIndex,
 * group, support) = R8's static name for selectImageTrack's factory body (the image track infos of the group),
 * reached by reflection.
 */
package media3

import androidx.media3.common.TrackGroup

object DefaultTrackSelector {
    object TrackInfo {
        fun interface Factory<T> {
            fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<T>
        }
    }

    @JvmStatic
    fun b(
        parameters: androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters,
        rendererIndex: Int,
        group: TrackGroup,
        support: IntArray
    ): List<*> = callPrivateLambda(
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector::class.java, "selectImageTrack", null,
        parameters, rendererIndex, group, support
    ) as List<*>
}
