/*
 * R8's static name for a private lambda of media3's RandomTrackSelection.Factory (androidx.media3.exoplayer.
 * trackselection): Factory.a(factory, definition) = the body createTrackSelections runs for each definition (a
 * RandomTrackSelection over the definition's tracks with the factory's random source), reached by reflection.
 */
package media3

import androidx.media3.exoplayer.trackselection.ExoTrackSelection

object RandomTrackSelection {
    object Factory {
        @JvmStatic
        fun a(
            factory: androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory,
            definition: ExoTrackSelection.Definition
        ): ExoTrackSelection = callPrivateLambda(
            androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory::class.java,
            "createTrackSelections", factory, definition
        ) as ExoTrackSelection
    }
}
