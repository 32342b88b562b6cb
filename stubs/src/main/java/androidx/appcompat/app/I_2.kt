/* androidx.appcompat.app.I_2 stands for appcompat's TwilightManager.TwilightState (private): the cached twilight times. */
package androidx.appcompat.app

class I_2 {
    @JvmField var isNight = false
    @JvmField var yesterdaySunset = 0L
    @JvmField var todaySunrise = 0L
    @JvmField var todaySunset = 0L
    @JvmField var tomorrowSunrise = 0L
    @JvmField var nextUpdate = 0L
}
