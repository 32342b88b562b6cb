/*
 * media3's BinarySearchSeeker.SeekTimestampConverter (androidx.media3.extractor), which media3 keeps protected:
 * turns a seek time in microseconds into the value the seeker searches for.
 */
package media3

object BinarySearchSeeker {
    fun interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
