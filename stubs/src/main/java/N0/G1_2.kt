/*
 * Shrinker's name N0.G1_2: WrappedComposition.setContent's composable body (compose-ui, a private lambda;
 * stand-in in its simplest form): G1_2(composition, content, kind) composes the content.
 */
package N0

import androidx.compose.runtime.Composer

class G1_2(private val composition: H1_2, private val content: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
