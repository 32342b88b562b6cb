/*
 * R8's static name for a private lambda of media3's AudioManagerCompat (androidx.media3.common.audio):
 * a(context, condition) = getAudioManager's background body (keeps the context's AudioManager, opens the
 * condition), reached by reflection.
 */
package media3

import android.content.Context
import androidx.media3.common.util.ConditionVariable

object AudioManagerCompat {
    @JvmStatic
    fun a(context: Context, condition: ConditionVariable) {
        callPrivateLambda(androidx.media3.common.audio.AudioManagerCompat::class.java, "getAudioManager", null, context, condition)
    }
}
