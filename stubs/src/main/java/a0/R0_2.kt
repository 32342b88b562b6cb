/*
 * Shrinker's name for material3's compiled Scaffold (androidx.compose.material3.Scaffold):
 * b(floatingActionButtonPosition, snackbarHost, content, topBar, bottomBar, contentWindowInsets,
 * floatingActionButton, composer, changed); the shrinker dropped the constant modifier and colours,
 * which take Scaffold's defaults here. Scaffold's JVM name is mangled, so it is called through a
 * composable lambda.
 */
package a0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object R0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        fabPosition: Int, snackbarHost: (Composer, Int) -> Unit, content: Any,
        topBar: (Composer, Int) -> Unit, bottomBar: (Composer, Int) -> Unit, insets: WindowInsets,
        floatingActionButton: (Composer, Int) -> Unit, composer: Composer, changed: Int
    ) {
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                topBar = topBar as @Composable () -> Unit,
                bottomBar = bottomBar as @Composable () -> Unit,
                snackbarHost = snackbarHost as @Composable () -> Unit,
                floatingActionButton = floatingActionButton as @Composable () -> Unit,
                floatingActionButtonPosition = FabPosition(fabPosition),
                contentWindowInsets = insets,
                content = content as @Composable (PaddingValues) -> Unit
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
