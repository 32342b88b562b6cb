/* Shrinker's name of ActivityResultLauncher (androidx.activity.result); a(x) = launch(x). */
package d

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias h_2 = ActivityResultLauncher<Intent>

fun h_2.a(input: Intent) = launch(input)
