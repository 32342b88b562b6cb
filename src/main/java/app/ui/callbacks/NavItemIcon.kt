package app.ui.callbacks

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The icon of one item of the compiled bottom bar (NavBarContentLambda), a composable lambda
 * (composer, changed). kind is the R8 group's number: 1 the first item, 2 the second, 0 the last
 * (the centre item has its own CenterNavItemIcon). The selected item shows its entry of
 * [selectedIcons], the others their entry of [icons], in their own colours; [labels] describe them.
 */
class NavItemIcon(
    private val selectedTab: Int,
    private val selectedIcons: List<*>,
    private val icons: List<*>,
    private val labels: List<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val index = (kind + 3) % 4
        val content: @Composable () -> Unit = {
            Icon(
                painterResource((if (selectedTab == index) selectedIcons[index] else icons[index]) as Int),
                contentDescription = labels[index] as String?,
                tint = Color.Unspecified,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
