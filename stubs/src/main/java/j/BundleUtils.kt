/*
 * Shrinker's name for savedstate's SavedStateReader getters as the merged code calls them: readBundle = getSavedState
 * (the nested bundle under the key), readBundleList = getSavedStateList; a missing key fails as savedstate's does.
 */
package j

import android.os.Bundle
import j0.CloseUtils

object BundleUtils {
    @JvmStatic
    fun readBundle(bundle: Bundle, key: String): Bundle = bundle.getBundle(key) ?: CloseUtils.keyNotFound(key)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun readBundleList(bundle: Bundle, key: String): List<Bundle> =
        bundle.getParcelableArrayList<Bundle>(key) ?: CloseUtils.keyNotFound(key)
}
